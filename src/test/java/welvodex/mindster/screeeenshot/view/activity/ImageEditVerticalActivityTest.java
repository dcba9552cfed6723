package welvodex.mindster.screeeenshot.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import welvodex.mindster.screeeenshot.R;
import welvodex.mindster.screeeenshot.TestFiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J6: two pictures joined one above the other in ImageEditVerticalActivity. The views are 320x207.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestFiles.DecodingMedia.class)
public class ImageEditVerticalActivityTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    static <T extends ImageEditActivity> T open(Class<T> type, File image1, File image2) {
        Intent intent = new Intent().putExtra("image1", image1.getPath()).putExtra("image2", image2.getPath());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Saves, checks what ImageViewActivity is started with, and returns the saved picture. */
    static Bitmap save(ImageEditActivity activity, int orientation) {
        shadowOf(activity).clickMenuItem(R.id.action_save);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(orientation, next.getIntExtra(ImageViewActivity.KEY_JOIN_ORIENTATION, 0));
        return BitmapFactory.decodeFile(next.getStringExtra("image"));
    }

    /** One gesture: DOWN, a baseline MOVE, a MOVE by (dx, dy), UP. */
    static void drag(View view, float dx, float dy) {
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            int moved = i / 2;
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i], 100 + moved * dx, 100 + moved * dy, 0));
        }
    }

    private ImageEditVerticalActivity openRedOverBlue() throws Exception {
        return open(ImageEditVerticalActivity.class, TestFiles.png(dir.getRoot(), "1.png", 320, 300, Color.RED),
                TestFiles.png(dir.getRoot(), "2.png", 320, 250, Color.BLUE));
    }

    @Test
    public void saveWritesPicture1AbovePicture2() throws Exception {
        Bitmap joined = save(openRedOverBlue(), ImageViewActivity.ORIENTATION_VERTICAL);

        // LowerView starts its picture one row above its top, so that row is left out.
        assertEquals(320, joined.getWidth());
        assertEquals(300 + 249, joined.getHeight());
        assertEquals(Color.RED, joined.getPixel(0, 0));
        assertEquals(Color.RED, joined.getPixel(319, 299));
        assertEquals(Color.BLUE, joined.getPixel(0, 300));
        assertEquals(Color.BLUE, joined.getPixel(319, 548));
    }

    @Test
    public void dragTrimsCropAndReleaseUndoesAGap() throws Exception {
        ImageEditVerticalActivity activity = openRedOverBlue();
        drag(activity.upperView, 0, 300); // pushed out of the view: snaps back
        drag(activity.upperView, 0, -50); // bottom edge inside the view: snaps back
        drag(activity.upperView, 0, 40);  // 40 rows pushed below the view
        drag(activity.lowerView, 0, -249); // pushed out of the view: snaps back
        drag(activity.lowerView, 0, 20);  // top edge inside the view: snaps back
        drag(activity.lowerView, 0, -30); // 30 rows pushed above the view

        assertEquals(300 - 40 + 250 - 30, save(activity, ImageViewActivity.ORIENTATION_VERTICAL).getHeight());
    }

    @Test
    public void missingPictureShowsToastAndFinishes() {
        for (String given : new String[]{"image1", "image2"}) {
            Intent intent = new Intent().putExtra(given, "/sdcard/a.png");
            ImageEditVerticalActivity activity = Robolectric.buildActivity(ImageEditVerticalActivity.class, intent).setup().get();

            assertEquals("Something went wrong pleas try again", ShadowToast.getTextOfLatestToast());
            assertTrue(activity.isFinishing());
        }
    }
}
