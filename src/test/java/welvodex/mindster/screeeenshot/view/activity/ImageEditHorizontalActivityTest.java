package welvodex.mindster.screeeenshot.view.activity;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import welvodex.mindster.screeeenshot.TestFiles;

import static org.junit.Assert.assertEquals;
import static welvodex.mindster.screeeenshot.view.activity.ImageEditVerticalActivityTest.drag;
import static welvodex.mindster.screeeenshot.view.activity.ImageEditVerticalActivityTest.open;
import static welvodex.mindster.screeeenshot.view.activity.ImageEditVerticalActivityTest.save;

/**
 * J7: two pictures joined side by side in ImageEditHorizontalActivity. The views are 160x414.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestFiles.DecodingMedia.class)
public class ImageEditHorizontalActivityTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private ImageEditHorizontalActivity openRedBesideGreen() throws Exception {
        return open(ImageEditHorizontalActivity.class, TestFiles.png(dir.getRoot(), "1.png", 200, 414, Color.RED),
                TestFiles.png(dir.getRoot(), "2.png", 180, 414, Color.GREEN));
    }

    @Test
    public void saveWritesPicture1BesidePicture2() throws Exception {
        Bitmap joined = save(openRedBesideGreen(), ImageViewActivity.ORIENTATION_HORIZONTAL);

        assertEquals(200 + 180, joined.getWidth());
        assertEquals(414, joined.getHeight());
        assertEquals(Color.RED, joined.getPixel(0, 0));
        assertEquals(Color.RED, joined.getPixel(199, 413));
        assertEquals(Color.GREEN, joined.getPixel(200, 0));
        assertEquals(Color.GREEN, joined.getPixel(379, 413));
    }

    @Test
    public void dragTrimsCropAndReleaseUndoesAGap() throws Exception {
        ImageEditHorizontalActivity activity = openRedBesideGreen();
        drag(activity.leftView, 200, 0);  // pushed out of the view: snaps back
        drag(activity.leftView, -50, 0);  // right edge inside the view: snaps back
        drag(activity.leftView, 30, 0);   // 30 columns pushed right of the view
        drag(activity.rightView, -180, 0); // pushed out of the view: snaps back
        drag(activity.rightView, 20, 0);  // left edge inside the view: snaps back
        drag(activity.rightView, -30, 0); // 30 columns pushed left of the view

        assertEquals(200 - 30 + 180 - 30, save(activity, ImageViewActivity.ORIENTATION_HORIZONTAL).getWidth());
    }
}
