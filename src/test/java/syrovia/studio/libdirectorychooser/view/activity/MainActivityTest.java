package syrovia.studio.libdirectorychooser.view.activity;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import syrovia.studio.libdirectorychooser.utils.DirectoryChooserBuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J4: choosing a folder by browsing from the storage root, opened directly or through
 * DirectoryChooserBuilder.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            rows.add((String) list.getItemAtPosition(i));
        }
        return rows;
    }

    @Test
    public void entersLeavesAndChoosesAFolder() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File dcim = new File(root, "DCIM");
        new File(dcim, "Screenshots").mkdirs();
        new File(root, "Music").mkdirs();
        new File(root, "notes.txt").createNewFile();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(Arrays.asList("..", "DCIM", "Music"), rows(list));

        list.performItemClick(null, 1, 1);
        assertEquals(Arrays.asList("..", "Screenshots"), rows(list));
        list.performItemClick(null, 0, 0);
        assertEquals(Arrays.asList("..", "DCIM", "Music"), rows(list));
        list.performItemClick(null, 1, 1);
        shadowOf(activity).clickMenuItem(0); // Choose

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(dcim.getPath(), shadowOf(activity).getResultIntent().getDataString());
    }

    @Test
    public void builderOpensTheChooserFromAnActivityAndAFragment() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();

        DirectoryChooserBuilder.create(host).openDirectoryChooser();
        DirectoryChooserBuilder.create(fragment).openDirectoryChooser();

        for (int i = 0; i < 2; i++) {
            assertEquals(MainActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
