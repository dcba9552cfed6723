/*
 * Gives dialogs a fixed setup run each time a layout is set: setContentView inflates it, then init
 * binds the annotated handlers and calls setData, setAdapter and registerUiEvents in that order,
 * as empty hooks for subclasses.
 */
package welvodex.mindster.screeeenshot.view.dialog;

import android.app.Dialog;
import android.content.Context;

import welvodex.mindster.screeeenshot.R;

import butterknife.ButterKnife;
import butterknife.OnClick;

public class BaseDialog extends Dialog {
    @OnClick(R.id.rl_root)
    public void onClickOutside() {
        dismiss();
    }
    public BaseDialog(Context context) {
        super(context);
    }
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding has to follow the inflation, because the binder looks its views up in the
        // content just set.
        init();
    }

    public void setData() {

    }

    public void setAdapter() {

    }

    public void registerUiEvents() {

    }

    public void initUi() {
        // Attaches the rl_root click that calls onClickOutside, so a tap on the root view
        // dismisses the dialog.
        ButterKnife.bind(this);
    }

    public void init() {
        initUi();
        setData();
        setAdapter();
        registerUiEvents();
    }
}
