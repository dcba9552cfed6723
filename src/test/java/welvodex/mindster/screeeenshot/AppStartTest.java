package welvodex.mindster.screeeenshot;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import welvodex.mindster.screeeenshot.view.activity.ImageChooserActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J1: the launcher activity named in the manifest opens with its two slots and Next.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensMainScreenWithSlotsAndNext() throws Exception {
        Activity activity = StartApp.launch();

        assertTrue(activity instanceof ImageChooserActivity);
        assertTrue(activity.findViewById(R.id.txt_image_1).isShown() && activity.findViewById(R.id.txt_image_2).isShown());
        assertTrue(activity.findViewById(R.id.img_image_2).getHeight() > 0);
        assertEquals("Next", ((TextView) activity.findViewById(R.id.btn_next)).getText().toString());
    }
}
