/*
 * Offers two image sources for one slot. Each choice starts an activity for a result on the
 * hosting activity, with a request code that encodes both the source and the slot, then logs an
 * analytics event and dismisses the dialog. The constructor keeps the activity and the slot before
 * any click can arrive, and setContentView also runs BaseDialog's binding of the click handlers.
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
import welvodex.mindster.screeeenshot.view.activity.ScreenShotPickerActivity;

import butterknife.OnClick;

/**
 * Lets the user choose where the image for the slot comes from: the gallery or the
 * screenshot picker. The result returns to the activity.
 */
public class ChooseGalleryScreenshotDialog extends BaseDialog {
    /**
     * Used in place of the dialog's own context so that the results of the started activities go
     * to this activity's onActivityResult.
     */
    private ImageChooserActivity activity;
    private int slot;

    public ChooseGalleryScreenshotDialog(ImageChooserActivity activity,
                                         int slot) {
        super(activity);
        this.activity = activity;
        this.slot = slot;
        // Must come before setContentView, because Android rejects window features once content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.dialog_choose_gallery_screenshot_alt);

        final Display display = activity.getWindowManager().getDefaultDisplay();
        // Sizes the window to the display's full width and height so that the root layout, whose
        // click dismisses the dialog, fills the screen.
        getWindow().setLayout(display.getWidth(), display.getHeight());
    }

    @OnClick(R.id.ll_gallery)
    public void onClickGallery() {
        Intent photoPickerIntent = new Intent();
        photoPickerIntent.setType("image/*");
        photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
        // The request code is slot + 10, so slot 2 gives 12, while the screenshot path uses slot +
        // 20 (22). For slots 0 to 9 the two ranges never overlap, so the code alone identifies
        // both source and slot.
        activity.startActivityForResult(photoPickerIntent, slot + 10);
        AnalyticsManager.countAnalytics("Select Image Screen"
                ,"Image Select"
                ,"gallery");
        dismiss();
    }

    @OnClick(R.id.ll_screenshot)
    public void onClickScreenshot() {
        Intent photoPickerIntent = new Intent(getContext(), ScreenShotPickerActivity.class);
        // Slot 3, for example, gives request code 23, which sets it apart from the gallery's 13.
        activity.startActivityForResult(photoPickerIntent, slot + 20);
        AnalyticsManager.countAnalytics("Select Image Screen"
                ,"Image Select"
                ,"screenshot");
        dismiss();
    }
}
