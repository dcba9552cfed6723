/*
 * Runs a fixed setup once the host activity has been created: it binds annotated fields to the
 * fragment's view, then calls initActionbar, setData, setAdapter and registerUiEvents in that
 * order, as overridable hooks.
 */
package welvodex.mindster.screeeenshot.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import butterknife.ButterKnife;

public class BaseFragment extends Fragment {
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initUi();
        initActionbar();
        setData();
        setAdapter();
        registerUiEvents();
    }

    public void registerUiEvents() {

    }

    public void setAdapter() {

    }

    public void setData() {

    }

    public void initActionbar() {

    }

    public void initUi() {
        // getView is non-null here only if onCreateView returned a view, so subclasses must
        // inflate their layout there.
        ButterKnife.bind(this, getView());
    }
}
