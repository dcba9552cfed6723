/*
 * Lets the user choose between a horizontal and a vertical edit screen. It opens the matching
 * activity with the extras of the Intent given at construction, logs the choice and dismisses
 * itself. The window setup follows the gallery dialog: no title, a transparent background, then
 * setContentView, which binds the clicks, and finally full-display size.
 */
package welvodex.mindster.screeeenshot.view.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Window;

import welvodex.mindster.screeeenshot.R;
import welvodex.mindster.screeeenshot.utils.analytics.AnalyticsManager;
import welvodex.mindster.screeeenshot.view.activity.ImageChooserActivity;
import welvodex.mindster.screeeenshot.view.activity.ImageEditHorizontalActivity;
import welvodex.mindster.screeeenshot.view.activity.ImageEditVerticalActivity;

import butterknife.OnClick;

public class ImageJoinOrientationSelectionDialog extends BaseDialog {
    /**
     * Its extras are copied into whichever editor is started, so it must be set before any click
     * arrives, which the constructor ensures.
     */
    private Intent params;
    public ImageJoinOrientationSelectionDialog(ImageChooserActivity activity,Intent params) {
        super(activity);
        this.params = params;
        // Must come before setContentView, which would otherwise reject the window feature.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.dialog_image_join_selection_alt);

        final Display display = activity.getWindowManager().getDefaultDisplay();
        getWindow().setLayout(display.getWidth(), display.getHeight());
    }

    @OnClick(R.id.horizontal)
    public void onClickHorizontal() {
        Intent intent = new Intent(getContext(), ImageEditHorizontalActivity.class);
        // Copies only the extras of params into the new intent, not its action, data or component.
        intent.putExtras(params);
        // A plain start with no request code, so the editor reports no result back to this dialog
        // or its activity.
        getContext().startActivity(intent);
        AnalyticsManager.countAnalytics("Select Image Screen"
                ,"Image Select"
                ,"Horizontal");
        dismiss();
    }

    @OnClick(R.id.vertical)
    public void onClickVertical() {
        Intent intent = new Intent(getContext(), ImageEditVerticalActivity.class);
        intent.putExtras(params);
        getContext().startActivity(intent);
        AnalyticsManager.countAnalytics("Select Image Screen"
                ,"Image Select"
                ,"Vertical");
        dismiss();
    }
}
