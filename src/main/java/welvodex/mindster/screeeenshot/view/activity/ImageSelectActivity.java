/*
 * Lets the user pick two screenshots to join, then opens the horizontal or vertical editor with
 * their file paths. setData finds the screenshot folder, using the stored preference or else two
 * fixed fallbacks, and fills screenShots with its .jpg and .png files, newest first. When no
 * folder is found, it shows the directory button instead of the image lists. setAdapter builds a
 * horizontal list for each image over the same files, unless the intent already supplies image1,
 * which is then shown as a fixed preview. onClickNext checks both choices and opens the editor
 * named by the orientation extra. A folder picked in the chooser is stored and the screen is
 * reloaded.
 */
package welvodex.mindster.screeeenshot.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import welvodex.mindster.screeeenshot.R;
import welvodex.mindster.screeeenshot.preferences.Preferences;
import welvodex.mindster.screeeenshot.utils.analytics.AnalyticsManager;
import welvodex.mindster.screeeenshot.view.adapter.SelectImageAdapter;

import butterknife.Bind;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import syrovia.studio.libdirectorychooser.view.activity.MainActivity;

public class ImageSelectActivity extends BaseActivity {

    @Bind(R.id.rv_img_1)
    RecyclerView rv_img_1;

    @Bind(R.id.rv_img_2)
    RecyclerView rv_img_2;

    @Bind(R.id.img_load_image_from_settings)
    ImageView imageView1;

    @Bind(R.id.ll_images)
    LinearLayout ll_images;

    @Bind(R.id.btnChooseAnotherDirectory)
    Button btnChooseAnotherDirectory;

    /**
     * Both adapters work over the same screenShots list, and each tracks its own selection;
     * imageAdapter1 stays null when image1 comes from the intent.
     */
    private SelectImageAdapter imageAdapter1;
    private SelectImageAdapter imageAdapter2;
    /**
     * Null until setData finds a folder; then it holds the filtered files sorted newest first, or
     * stays empty when the folder cannot be listed.
     */
    private List<File> screenShots;
    /**
     * Path of a first image already chosen, taken from the intent's image1 extra; when set, it
     * overrides imageAdapter1 both in validation and in onClickNext.
     */
    private String image1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_images);
        super.init();
    }

    @Override
    public void initActionBar() {
        super.initActionBar();
        // The toolbar is looked up here rather than bound as a field, then installed as the
        // support action bar with the up arrow shown.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public void grantPermission() {
        super.grantPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Request code 10 is handled here. On grant the init sequence is rerun; on denial only
            // a toast is shown and nothing is reloaded.
            case 10: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    init();

                } else {
                    Toast.makeText(this, "Please enable ", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }

    }


    @Override
    public void setData() {
        File dir = getScreenshotPath();
        // No usable folder: the button that opens the directory chooser is shown and the image
        // container hidden. screenShots keeps its value, which is null on first load, so
        // setAdapter builds nothing.
        if (dir == null) {
            AnalyticsManager.countAnalytics("Select Image Screen", "Choose New Directory", "Enabled");
            btnChooseAnotherDirectory.setVisibility(View.VISIBLE);
            ll_images.setVisibility(View.GONE);
        } else {
            btnChooseAnotherDirectory.setVisibility(View.GONE);
            ll_images.setVisibility(View.VISIBLE);

            Log.v("screenshot path", dir.getAbsolutePath());
            File[] allScreenShots = dir.listFiles();
            screenShots = new ArrayList<>();
            // listFiles returns null when the path cannot be listed as a directory. screenShots is
            // then an empty list, which makes setAdapter show the no-screenshots toast.
            if (allScreenShots == null) {
                Toast.makeText(this, "Something went wrong pleas try again", Toast.LENGTH_SHORT).show();
            } else {
                // Sorts by lastModified, largest first: files stamped 200 and 100 come out as 200
                // then 100, so the newest screenshots lead both lists.
                Arrays.sort(allScreenShots, new Comparator<File>() {
                    public int compare(File o1, File o2) {

                        if (o1.lastModified() > o2.lastModified()) {
                            return -1;
                        } else if (o1.lastModified() < o2.lastModified()) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }

                });

                for (int i = 0; i < allScreenShots.length; i++) {
                    File file = allScreenShots[i];
                    String tempFilePath = file.getPath();
                    // The suffix match is case-sensitive, so a.png is kept while a.PNG and a.jpeg
                    // are skipped.
                    if (tempFilePath.endsWith(".jpg") || tempFilePath.endsWith(".png")) {
                        screenShots.add(allScreenShots[i]);
                    }
                }
            }
        }
    }

    /**
     * Returns the stored directory if it exists. Otherwise it tries the two fixed paths in order
     * and saves the first one that exists back to the preference before returning it. When neither
     * exists it returns null.
     */
    private File getScreenshotPath() {
        File dir = new File(new Preferences(ImageSelectActivity.this).getString("screenshot_directory"));
        if (!dir.exists()) {
            List<String> paths = new ArrayList<>();
            paths.add("/storage/emulated/0/Screenshots");
            paths.add("/storage/emulated/0/DCIM/Screenshots");

            for (int i = 0; i < paths.size(); i++) {
                dir = new File(paths.get(i));
                if (dir.exists()) {
                    new Preferences(ImageSelectActivity.this).setString("screenshot_directory", dir.getAbsolutePath());
                    break;
                }else {
                    dir = null;
                }
            }
        }
        return dir;

    }

    public void chooseAnotherDirectory(View view) {
        startActivityForResult(new Intent(this, MainActivity.class), 10);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The chooser returns the folder as the result's data string. When present, it replaces
        // the stored directory, the image container is shown again and init is rerun to load the
        // new folder.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            String filePath = data.getDataString();
            if (filePath != null ) {
                AnalyticsManager.countAnalytics("Choose New Directory", "Success", filePath);
                Log.v("onDirectoryChooseEvent", filePath);
                new Preferences(ImageSelectActivity.this).setString("screenshot_directory", filePath);
                btnChooseAnotherDirectory.setVisibility(View.GONE);
                ll_images.setVisibility(View.VISIBLE);
                super.init();
            }
            else {
                AnalyticsManager.countAnalytics("Choose New Directory", "Failed", null);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_select_image, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @OnClick(R.id.img_next)
    public void onClickNext() {

        if (isValid()) {
            // The orientation comes from the KEY_JOIN_ORIENTATION extra and defaults to 0; any
            // value other than 1 or 2 opens no editor, even though validation passed.
            int orientation = getIntent().getIntExtra(ImageViewActivity.KEY_JOIN_ORIENTATION, 0);
            if (orientation == ImageViewActivity.ORIENTATION_HORIZONTAL) {
                Intent i = new Intent(this, ImageEditHorizontalActivity.class);
                // A first image supplied by the intent takes precedence over any selection in the
                // first list.
                i.putExtra("image1", image1 == null ? imageAdapter1.getSelectedImagePath() : image1);
                i.putExtra("image2", imageAdapter2.getSelectedImagePath());
                startActivity(i);
                AnalyticsManager.countAnalytics("Select Image Screen","Image Append", "Horizontal");
            } else if (orientation == ImageViewActivity.ORIENTATION_VERTICAL) {
                Intent i = new Intent(this, ImageEditVerticalActivity.class);
                i.putExtra("image1", image1 == null ? imageAdapter1.getSelectedImagePath() : image1);
                i.putExtra("image2", imageAdapter2.getSelectedImagePath());
                startActivity(i);
                AnalyticsManager.countAnalytics("Select Image Screen","Image Append", "Vertical");
            }
        }
    }

    private boolean isValid() {
        boolean isValid;
        // The && short-circuits, so when the first image is missing only its toast appears and the
        // second image is not checked.
        if (isImage1Valid() && isImage2Valid()) {
            isValid = true;
        } else {
            AnalyticsManager.countAnalytics("Select Image Screen","Image Select", "Failed");
            isValid = false;
        }
        return isValid;
    }

    private boolean isImage1Valid() {
        boolean image1Valid = true;
        // The first image counts as chosen when image1 came from the intent or the first adapter
        // has a selection.
        if (image1 == null && (imageAdapter1 == null || imageAdapter1.getSelectedImagePath() == null)) {
            Toast.makeText(this, "Please select a upper image", Toast.LENGTH_SHORT).show();
            image1Valid = false;
        }
        return image1Valid;
    }

    private boolean isImage2Valid() {
        boolean image2Valid = false;
        if (imageAdapter2 == null || imageAdapter2.getSelectedImagePath() == null) {
            Toast.makeText(this, "Please select a below image", Toast.LENGTH_SHORT).show();
        } else {
            image2Valid = true;
        }
        return image2Valid;
    }

    @Override
    public void setAdapter() {

        // When screenshots exist, the second list is built each time. The first list is built only
        // without an image1 extra; otherwise image1 is loaded into imageView1 as a fixed preview.
        if (screenShots != null) {
            if (screenShots.size() == 0) {
                Toast.makeText(this, "Seems like there is no screenshots in you mobile", Toast.LENGTH_SHORT).show();
            } else {
                image1 = getIntent().getStringExtra("image1");
                if (image1 == null) {

                    LinearLayoutManager lmgr1 = new LinearLayoutManager(this);
                    lmgr1.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rv_img_1.setLayoutManager(lmgr1);

                    imageAdapter1 = new SelectImageAdapter(this, screenShots);
                    rv_img_1.setAdapter(imageAdapter1);

                } else {
                    Picasso.with(this).load(new File(image1)).into(imageView1);
                }

                LinearLayoutManager lmgr2 = new LinearLayoutManager(this);
                lmgr2.setOrientation(LinearLayoutManager.HORIZONTAL);

                rv_img_2.setLayoutManager(lmgr2);

                imageAdapter2 = new SelectImageAdapter(this, screenShots);
                rv_img_2.setAdapter(imageAdapter2);
            }

        }
    }

    @OnClick(R.id.img_help)
    public void onClickHelp() {
        AnalyticsManager.countAnalytics("Help", "Select Select Activity", null);
        startActivity(new Intent(this, HelpActivity.class));
    }
}
