/*
 * Robolectric tests of ImageChooserActivity that fill its two slots from canned results and check
 * which editor Next opens. The choose helper taps a slot, taps an option in the dialog that
 * appears, and answers the request that option started, so the activity loads a picture as it
 * would after a real pick. Once both slots hold paths, Next either shows an orientation dialog or,
 * when the launching intent already carries an orientation, goes straight to the matching editor.
 * All tests write their PNGs into the app cache directory.
 */
package welvodex.mindster.screeeenshot.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import welvodex.mindster.screeeenshot.R;
import welvodex.mindster.screeeenshot.TestFiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J2: the main screen's slots are filled from the screenshot picker and the gallery, and Next
 * opens the editor of the chosen orientation.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageChooserActivityTest {

    /**
     * Tests write 1.png or 2.png here; png() opens a plain FileOutputStream, which truncates, so a
     * later test overwrites rather than reuses an earlier test's file.
     */
    private final File dir = RuntimeEnvironment.getApplication().getCacheDir();

    /**
     * Taps the slot, then the dialog's option, and answers the request that it starts.
     */
    private static ShadowActivity.IntentForResult choose(ImageChooserActivity activity, int slot, int option, Intent result) {
        // The order is required: the slot tap shows the dialog, the option tap starts the request,
        // and only a started request can be answered.
        TestFiles.tap(activity.findViewById(slot));
        TestFiles.tap(ShadowDialog.getLatestDialog().findViewById(option));
        // getNextStartedActivityForResult pops the request the option started; receiveResult then
        // hands the result to the activity with that request's code.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        return request;
    }

    @Test
    public void picturesFromPickerAndGalleryJoinOneAboveTheOther() throws Exception {
        // The colours only tell the files apart; the tests check drawables and forwarded paths,
        // not pixels.
        final String image1 = TestFiles.png(dir, "1.png", 20, 20, Color.RED).getPath();
        final String image2 = TestFiles.png(dir, "2.png", 20, 20, Color.BLUE).getPath();
        // The gallery answers with a content: Uri, whose _data column holds the path.
        Uri media = Uri.parse("content://gallery/images/7");
        // Any query on media gets this cursor: moveToFirst succeeds and getString returns image2
        // for every column index, so the column lookup cannot miss.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(media, new BaseCursor() {
            @Override public boolean moveToFirst() { return true; }
            @Override public String getString(int column) { return image2; }
            @Override public void close() { }
        });
        ImageChooserActivity activity = Robolectric.buildActivity(ImageChooserActivity.class).setup().get();

        // The picker answers with a path in the imagePath extra, whereas the gallery below answers
        // with a Uri in the data.
        ShadowActivity.IntentForResult picker = choose(activity, R.id.img_image_1, R.id.ll_screenshot,
                new Intent().putExtra("imagePath", image1));
        // Filling slot 1 hides its hint text while slot 2's hint stays visible.
        assertTrue(!activity.textView1.isShown() && activity.textView2.isShown());
        ShadowActivity.IntentForResult gallery = choose(activity, R.id.img_image_2, R.id.ll_gallery, new Intent().setData(media));
        // awaitPictures returns quietly once its rounds run out, so the two drawable checks below
        // are what fail if a picture never loads.
        TestFiles.awaitPictures(activity.imageView1, activity.imageView2);

        assertEquals(ScreenShotPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        assertNotNull(activity.imageView1.getDrawable());
        assertNotNull(activity.imageView2.getDrawable());
        TestFiles.tap(activity.findViewById(R.id.btn_next));
        // With no orientation in the launching intent, Next shows a dialog, and its vertical
        // option chooses ImageEditVerticalActivity.
        TestFiles.tap(ShadowDialog.getLatestDialog().findViewById(R.id.vertical));
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageEditVerticalActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(image1, editor.getStringExtra("image1"));
        assertEquals(image2, editor.getStringExtra("image2"));
    }

    @Test
    public void givenOrientationSkipsTheDialogAndTheMenuGivesOne() throws Exception {
        // Launched as the result screen's add-more does: slot 1 and the orientation come preset.
        Intent append = new Intent(RuntimeEnvironment.getApplication(), ImageChooserActivity.class)
                .putExtra("image1", TestFiles.png(dir, "1.png", 20, 20, Color.RED).getPath())
                .putExtra(ImageViewActivity.KEY_JOIN_ORIENTATION, ImageViewActivity.ORIENTATION_HORIZONTAL);
        ImageChooserActivity activity = Robolectric.buildActivity(ImageChooserActivity.class, append).setup().get();
        // The path "/2.png" names no file the test writes; only its forwarding to the editor is
        // checked.
        choose(activity, R.id.img_image_2, R.id.ll_screenshot, new Intent().putExtra("imagePath", "/2.png"));

        // No dialog follows, since the orientation was given, so the editor starts at once.
        TestFiles.tap(activity.findViewById(R.id.btn_next));

        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageEditHorizontalActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(append.getStringExtra("image1"), editor.getStringExtra("image1"));
        assertEquals("/2.png", editor.getStringExtra("image2"));

        // The menu's vertical option starts the two-strip screen; 0 is only the fallback
        // getIntExtra returns when the extra is missing.
        shadowOf(activity).clickMenuItem(R.id.action_select_vertical);
        Intent strips = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageSelectActivity.class.getName(), strips.getComponent().getClassName());
        assertEquals(ImageViewActivity.ORIENTATION_VERTICAL, strips.getIntExtra(ImageViewActivity.KEY_JOIN_ORIENTATION, 0));
    }

    @Test
    public void nothingOpensWithAnEmptySlotOrATapOutsideTheOptions() {
        ImageChooserActivity activity = Robolectric.buildActivity(ImageChooserActivity.class).setup().get();

        // With both slots empty Next only toasts; no dialog is ever created.
        TestFiles.tap(activity.findViewById(R.id.btn_next));
        assertEquals("Please select both images", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        TestFiles.tap(activity.findViewById(R.id.img_image_1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A tap on the dialog's root layout, outside its options, dismisses it and starts nothing.
        TestFiles.tap(dialog.findViewById(R.id.rl_root));
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
