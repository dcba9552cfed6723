/*
 * Lists the images in a screenshot folder as a horizontal strip and returns the tapped image's
 * absolute path to the caller as the "imagePath" extra with RESULT_OK. setData resolves the folder
 * through getScreenshotPath, which prefers the stored "screenshot_directory" preference and
 * otherwise probes two fixed locations. It then fills screenShots, which setAdapter turns into a
 * SelectImageAdapter whose selection callback is this activity. The options menu starts a folder
 * chooser under request code 10, and its result is saved to the same preference before
 * super.init() is called.
 */
package welvodex.mindster.screeeenshot.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import welvodex.mindster.screeeenshot.R;
import welvodex.mindster.screeeenshot.preferences.Preferences;
import welvodex.mindster.screeeenshot.utils.analytics.AnalyticsManager;
import welvodex.mindster.screeeenshot.view.adapter.SelectImageAdapter;

import butterknife.Bind;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import syrovia.studio.libdirectorychooser.view.activity.MainActivity;

public class ScreenShotPickerActivity extends BaseActivity implements SelectImageAdapter.ImageSelectionCallback {

    @Bind(R.id.recycler_view)
    RecyclerView recycler_view;
    private SelectImageAdapter imageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_shot_picker);
        init();
    }

    @Override
    public void initActionBar() {
        super.initActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Stays null when no folder is found, which makes setAdapter do nothing; an unreadable folder
     * leaves it empty, which makes setAdapter show the no-screenshots toast instead.
     */
    private List<File> screenShots;

    @Override
    public void setData() {
        File screenshots = getScreenshotPath();

        if (screenshots == null) {
            AnalyticsManager.countAnalytics("Select Image Screen", "Choose New Directory", "Enabled");
        } else {
            Log.v("screenshot path", screenshots.getAbsolutePath());
            // listFiles returns null when the path is not a directory or cannot be read, for
            // example when the stored path names a plain file.
            File[] files = screenshots.listFiles();
            screenShots = new ArrayList<File>();
            if (files == null) {
                Toast.makeText(this, "Something went wrong pleas try again", Toast.LENGTH_SHORT).show();
            } else {
                // newest first
                Arrays.sort(files, new Comparator<File>() {
                    @Override
                    public int compare(File o1, File o2) {
                        // Returning -1, 1 or 0 directly keeps the long timestamps out of an int
                        // difference; equal times keep their listFiles order, since Arrays.sort on
                        // objects is stable.
                        if (o1.lastModified() > o2.lastModified()) {
                            return -1;
                        } else if (o1.lastModified() < o2.lastModified()) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                });

                // Filtering after the sort keeps the newest-first order; the suffix check is
                // case-sensitive, so "a.JPG" or "a.jpeg" is skipped.
                for (int i = 0; i < files.length; i++) {
                    File file = files[i];
                    String tempFilePath = file.getPath();
                    if (tempFilePath.endsWith(".jpg") || tempFilePath.endsWith(".png")) {
                        screenShots.add(files[i]);
                    }
                }
            }
        }
    }

    /**
     * Returns the stored folder if it exists; otherwise the first existing path of the two below,
     * saving it to the preference so later calls skip the probing, or null when neither exists.
     * exists() also holds for a plain file, which then yields null from listFiles in setData.
     */
    private File getScreenshotPath() {
        File file = new File(new Preferences(this).getString("screenshot_directory"));
        if (!file.exists()) {

            List<String> paths = new ArrayList<>();
            paths.add("/storage/emulated/0/Screenshots");
            paths.add("/storage/emulated/0/DCIM/Screenshots");

            for (int i = 0; i < paths.size(); i++) {
                file = new File(paths.get(i));
                if (file.exists()) {
                    new Preferences(this).setString("screenshot_directory",file.getAbsolutePath());
                    return file;
                }
            }
            return null;
        }

        return file;
    }

    @Override
    public void setAdapter() {
        // The layout manager and adapter are set only when at least one image was listed.
        if (screenShots != null) {
            if (screenShots.size() == 0) {
                Toast.makeText(this, "Seems like there is no screenshots in you mobile", Toast.LENGTH_SHORT).show();
            } else {
                final LinearLayoutManager lmgr = new LinearLayoutManager(this);
                lmgr.setOrientation(LinearLayoutManager.HORIZONTAL);
                recycler_view.setLayoutManager(lmgr);
                imageAdapter = new SelectImageAdapter(this, screenShots);
                // With this activity as callback, a tap returns the path at once instead of
                // toggling the adapter's own selection tick.
                imageAdapter.setImageSelectionCallback(this);
                recycler_view.setAdapter(imageAdapter);
            }
        }
    }

    @Override
    public void onImageSelected(String imagePath) {
        Intent intent = new Intent();
        intent.putExtra("imagePath", imagePath);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_screenshot_picker, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_pick_folder:
                Toast.makeText(this, "Select your screenshot folder", Toast.LENGTH_SHORT).show();
                // Request code 10 must match the check in onActivityResult.
                startActivityForResult(new Intent(this, MainActivity.class), 10);
                break;
        }
        // The super call still runs after the chooser has been started.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10 && resultCode == RESULT_OK) {
            // The chooser's data string is stored as the directory as it is; getScreenshotPath
            // turns it into a File on the next lookup.
            String filePath = data.getDataString();

            if (filePath != null) {
                AnalyticsManager.countAnalytics("Choose New Directory", "Success", filePath);
                Log.v("onDirectoryChooseEvent", filePath);
                new Preferences(this).setString("screenshot_directory", filePath);
                // The preference is written before super.init() so any later getScreenshotPath
                // call sees the new folder.
                super.init();
            } else {
                AnalyticsManager.countAnalytics("Choose New Directory", "Failed", null);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
