/*
 * Robolectric tests that drive ScreenShotPickerActivity on a simulated main looper. Each test
 * prepares files in a Screenshots folder on external storage, starts the activity through start(),
 * then checks the list, a toast or the result intent. The folder test clicks the menu item and
 * captures the intent started for a result. It then feeds back a result whose data is the folder,
 * and checks the saved preference and the path returned for a tapped row.
 */
package welvodex.mindster.screeeenshot.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import syrovia.studio.libdirectorychooser.view.activity.MainActivity;
import welvodex.mindster.screeeenshot.R;
import welvodex.mindster.screeeenshot.preferences.Preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welvodex.mindster.screeeenshot.TestFiles.screenshots;
import static welvodex.mindster.screeeenshot.TestFiles.tapRow;

/**
 * J3: picking a screenshot from the saved screenshot folder, and changing that folder.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenShotPickerActivityTest {

    /**
     * Every test uses this folder, and the folder test also hands back this same path as the
     * chosen one, so the list built after the choice reads these files.
     */
    private final File dir = new File(Environment.getExternalStorageDirectory(), "Screenshots");

    private ScreenShotPickerActivity start() {
        ScreenShotPickerActivity activity = Robolectric.buildActivity(ScreenShotPickerActivity.class).setup().get();
        // Without idling, work the activity posts to the main looper during setup, such as filling
        // the list or showing a toast, would not yet have run when the assertions read it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void listsPicturesNewestFirstAndReturnsTheTappedOne() throws Exception {
        screenshots(dir, true, "b.jpg", "a.png", "c.JPG", "d.txt");
        ScreenShotPickerActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());

        tapRow(list, 0);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // With the newest picture first, row 0 is expected to be b.jpg, and its full path comes
        // back in the "imagePath" extra.
        assertEquals(new File(dir, "b.jpg").getPath(), shadowOf(activity).getResultIntent().getStringExtra("imagePath"));
    }

    @Test
    public void emptyFolderSaysThereAreNoScreenshots() throws Exception {
        screenshots(dir, true);
        start();
        // The toast text is compared exactly, so any change to its wording must be made here too.
        assertEquals("Seems like there is no screenshots in you mobile", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void folderItemOpensTheChooserAndTheChosenFolderIsSavedAndListed() throws Exception {
        ScreenShotPickerActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.action_pick_folder);
        IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MainActivity.class.getName(), chooser.intent.getComponent().getClassName());
        // Robolectric routes receiveResult below by matching this intent to its request code.
        assertEquals(10, chooser.requestCode);

        // The file is written after the activity started, so the row tapped later can come only
        // from the listing redone after the folder result.
        screenshots(dir, false, "a.png");
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(dir.getPath())));
        // Idling lets work posted while handling the result finish before the preference and the
        // list are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(dir.getPath(), new Preferences(activity).getString("screenshot_directory"));
        tapRow((RecyclerView) activity.findViewById(R.id.recycler_view), 0);
        assertEquals(new File(dir, "a.png").getPath(), shadowOf(activity).getResultIntent().getStringExtra("imagePath"));
    }
}
