/*
 * Robolectric tests of ImageFromIntentActivity fed an ACTION_SEND_MULTIPLE intent built by
 * share(). The first test checks that the manifest routes such a share to this activity, waits for
 * both pictures to load, swaps them and joins, expecting the vertical editor to receive them in
 * swapped order. The second checks that one or three shared pictures end in a toast and a
 * finishing activity.
 */
package welvodex.mindster.screeeenshot.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import welvodex.mindster.screeeenshot.R;
import welvodex.mindster.screeeenshot.TestFiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J9: two pictures shared into the app are shown, swapped and sent to the vertical editor.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageFromIntentActivityTest {

    /**
     * putParcelableArrayListExtra takes only an ArrayList, hence the copy of the varargs.
     */
    private static Intent share(Uri... uris) {
        return new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/png")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(Arrays.asList(uris)));
    }

    @Test
    public void sharedPairIsShownSwappedAndJoined() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File first = TestFiles.png(dir, "1.png", 20, 20, Color.RED);
        File second = TestFiles.png(dir, "2.png", 20, 20, Color.BLUE);
        Intent share = share(Uri.fromFile(first), Uri.fromFile(second));
        // resolveActivity matches against the manifest as Robolectric loads it, so this fails if
        // the share filter stops matching.
        assertEquals(ImageFromIntentActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(share, 0).activityInfo.name);

        ImageFromIntentActivity activity = Robolectric.buildActivity(ImageFromIntentActivity.class, share).setup().get();
        TestFiles.awaitPictures(activity.imageView1, activity.imageView2);
        assertNotNull(activity.imageView1.getDrawable());
        assertNotNull(activity.imageView2.getDrawable());
        // The swap is clicked directly, without idling, and the join right after it must already
        // see the swapped order.
        activity.findViewById(R.id.btn_swap).performClick();
        shadowOf(activity).clickMenuItem(R.id.action_join);

        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageEditVerticalActivity.class.getName(), editor.getComponent().getClassName());
        // After the swap the second shared file is image1 and the first is image2.
        assertEquals(second.getPath(), editor.getStringExtra("image1"));
        assertEquals(first.getPath(), editor.getStringExtra("image2"));
    }

    @Test
    public void otherThanTwoPicturesToastAndClose() {
        // The Uri names no file the test writes; only the number of Uris matters, and three copies
        // of it make the too-many case.
        Uri uri = Uri.parse("file:///sdcard/1.png");
        ImageFromIntentActivity one = Robolectric.buildActivity(ImageFromIntentActivity.class, share(uri)).setup().get();
        assertEquals("Please select atleast 2 images", ShadowToast.getTextOfLatestToast());
        assertTrue(one.isFinishing());

        ImageFromIntentActivity three = Robolectric.buildActivity(ImageFromIntentActivity.class, share(uri, uri, uri)).setup().get();
        assertEquals("You can only merge 2 images at a time", ShadowToast.getTextOfLatestToast());
        assertTrue(three.isFinishing());
    }
}
