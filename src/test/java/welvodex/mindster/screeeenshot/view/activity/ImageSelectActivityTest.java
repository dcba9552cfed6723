/*
 * Robolectric tests of ImageSelectActivity, which shows two strips of pictures from a screenshot
 * folder and opens an editor with the upper and lower choices. Tests write PNGs into a Screenshots
 * folder on external storage with TestFiles.screenshots, optionally saving it as the preferred
 * folder. start() then launches the activity with an orientation and an optional image1, idles the
 * looper and clears the started activities. click() taps and reads the next started intent, and
 * assertStrips checks that the folder button is hidden and the strips shown. The tests cover
 * ticking rows, appending a given picture, choosing a folder and a late permission grant.
 */
package welvodex.mindster.screeeenshot.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.io.File;

import syrovia.studio.libdirectorychooser.view.activity.MainActivity;
import welvodex.mindster.screeeenshot.R;
import welvodex.mindster.screeeenshot.TestFiles;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;
import static welvodex.mindster.screeeenshot.TestFiles.screenshots;
import static welvodex.mindster.screeeenshot.TestFiles.tapRow;
import static welvodex.mindster.screeeenshot.view.activity.ImageViewActivity.ORIENTATION_HORIZONTAL;

/**
 * J5: selecting an upper and a lower screenshot from two strips and going on to the editor.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageSelectActivityTest {

    /**
     * Rows run newest first: with c.png, b.png, a.png written newest to oldest, upper row 0 is
     * c.png and lower row 1 is b.png.
     */
    private final File dir = new File(Environment.getExternalStorageDirectory(), "Screenshots");
    private ImageSelectActivity activity;
    private RecyclerView upper;
    private RecyclerView lower;

    private void start(int orientation, String image1) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageSelectActivity.class)
                .putExtra(ImageViewActivity.KEY_JOIN_ORIENTATION, orientation).putExtra("image1", image1);
        activity = Robolectric.buildActivity(ImageSelectActivity.class, intent).setup().get();
        // Idling runs work posted during setup before the strips are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Without clearing, click() would return that request instead of the screen a tap starts.
        shadowOf(activity).clearNextStartedActivities(); // the permission request
        upper = activity.findViewById(R.id.rv_img_1);
        lower = activity.findViewById(R.id.rv_img_2);
    }

    /**
     * Returns null when the tap starts nothing, which is how the tests show Next refusing.
     */
    private Intent click(int id) {
        TestFiles.tap(activity.findViewById(id));
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertNextOpens(Class<?> editor, String image1, String image2) {
        Intent intent = click(R.id.img_next);
        assertEquals(editor.getName(), intent.getComponent().getClassName());
        assertEquals(image1, intent.getStringExtra("image1"));
        assertEquals(image2, intent.getStringExtra("image2"));
    }

    /**
     * Idles first so a folder change the activity has posted is applied; only the lower strip is
     * counted.
     */
    private void assertStrips(int pictures) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GONE, activity.findViewById(R.id.btnChooseAnotherDirectory).getVisibility());
        assertEquals(VISIBLE, activity.findViewById(R.id.ll_images).getVisibility());
        assertEquals(pictures, lower.getAdapter().getItemCount());
    }

    @Test
    public void picksUpperAndLowerAndOpensTheHorizontalEditor() throws Exception {
        // Saved as the preferred folder, so setup already fills both strips.
        screenshots(dir, true, "c.png", "b.png", "a.png");
        start(ORIENTATION_HORIZONTAL, null);
        // Setup asks for READ_EXTERNAL_STORAGE with request code 10, the code the grant test
        // answers.
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(10, request.requestCode);
        assertEquals(READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        assertEquals(3, upper.getAdapter().getItemCount());
        assertStrips(3);
        assertEquals(HelpActivity.class.getName(), click(R.id.img_help).getComponent().getClassName());

        tapRow(upper, 0);
        tapRow(upper, 0); // unticks
        assertEquals(GONE, upper.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_tick).getVisibility());
        // Next checks the upper choice before the lower one; each refusal is a null intent with
        // its own toast.
        assertNull(click(R.id.img_next));
        assertEquals("Please select a upper image", getTextOfLatestToast());
        tapRow(upper, 0);
        assertNull(click(R.id.img_next));
        assertEquals("Please select a below image", getTextOfLatestToast());
        tapRow(lower, 1);
        // Concatenating a File uses its path, so the expected paths are the folder path plus the
        // row's file name.
        assertNextOpens(ImageEditHorizontalActivity.class, dir + "/c.png", dir + "/b.png");
    }

    @Test
    public void appendShowsTheGivenPictureAsUpperAndOpensTheVerticalEditor() throws Exception {
        // The given picture lies outside the strip folder, so only its own loading can show it.
        File given = TestFiles.png(Environment.getExternalStorageDirectory(), "given.png", 10, 10, 0xff0000ff);
        screenshots(dir, true, "b.png", "a.png");
        start(ImageViewActivity.ORIENTATION_VERTICAL, given.getPath());
        // With image1 given, the upper strip gets no adapter and the picture shows in its own view
        // instead.
        assertNull(upper.getAdapter());
        ImageView picture = activity.findViewById(R.id.img_load_image_from_settings);
        TestFiles.awaitPictures(picture);
        // Reading a pixel proves the view holds the given file's opaque blue, not some other
        // drawable.
        assertEquals(0xff0000ff, ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(0, 0));

        tapRow(lower, 0);
        assertNextOpens(ImageEditVerticalActivity.class, given.getPath(), dir + "/b.png");
    }

    @Test
    public void withoutAFolderTheChosenFolderBringsTheStrips() throws Exception {
        // No folder is saved in the preferences, so the strips stay hidden and the folder chooser
        // button is offered.
        start(ORIENTATION_HORIZONTAL, null);
        assertEquals(GONE, activity.findViewById(R.id.ll_images).getVisibility());
        TestFiles.tap(activity.findViewById(R.id.btnChooseAnotherDirectory));
        IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MainActivity.class.getName(), chooser.intent.getComponent().getClassName());

        // The file is written only after the chooser opens and the folder is not saved, so the
        // strips can come only from the returned Uri.
        screenshots(dir, false, "a.png");
        // The chosen folder comes back as a Uri whose string is the plain path.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(dir.getPath())));
        assertStrips(1);
    }

    /** Before the grant the folder cannot be seen; the grant's init() must show its strips. */
    @Test
    public void grantShowsTheFolderThatWasNotVisibleBefore() throws Exception {
        // Starting first leaves the strips hidden; the folder and its preference appear only
        // afterwards.
        start(ORIENTATION_HORIZONTAL, null);
        screenshots(dir, true, "a.png");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE);
        // The callback is called directly with request code 10 and 0, which is PERMISSION_GRANTED,
        // matching the request made in setup.
        activity.onRequestPermissionsResult(10, new String[]{READ_EXTERNAL_STORAGE}, new int[]{0});
        assertStrips(1);
    }
}
