/*
 * Receives a multi-item share and shows the two shared images before merging them. setData accepts
 * only ACTION_SEND_MULTIPLE. It takes the EXTRA_STREAM list and, when it holds exactly two URIs,
 * stores them in uri1 and uri2 and loads them with Picasso. alterImage swaps the pair. Any options
 * item turns both URIs into file paths and passes them to the vertical editor as image1 and
 * image2.
 */
package welvodex.mindster.screeeenshot.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import welvodex.mindster.screeeenshot.R;
import welvodex.mindster.screeeenshot.utils.ImageUtils;

import butterknife.Bind;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ImageFromIntentActivity extends BaseActivity {


    @Bind(R.id.img_load_image_from_settings)
    ImageView imageView1;

    @Bind(R.id.imageView2)
    ImageView imageView2;

    /**
     * The URIs in display order: uri1 feeds imageView1 and the editor's image1, and uri2 feeds
     * imageView2 and image2. Both stay null unless setData accepted exactly two.
     */
    Uri uri1;
    Uri uri2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_from_intent);
        super.init();
    }

    @Override
    public void setData() {
        Intent intent = getIntent();

        String action = intent.getAction();

        if (Intent.ACTION_SEND_MULTIPLE.equals(action)) {
            ArrayList<Uri> imageUris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            if (isValidImage(imageUris)) {
                uri1 = imageUris.get(0);
                uri2 = imageUris.get(1);
                setImage();
            }
        }
    }

    private void setImage() {
        Picasso.with(this).load(uri1).into(imageView1);
        Picasso.with(this).load(uri2).into(imageView2);
    }

    /**
     * Swaps uri1 and uri2 through a temporary and reloads both views, so the next editor launch
     * receives the images in reversed order.
     */
    public void alterImage(View view) {
        Uri temp = uri1;
        uri1 = uri2;
        uri2 = temp;
        setImage();
    }

    private boolean isValidImage(ArrayList<Uri> imageUris) {
        boolean isValid = false;
        if (imageUris == null) {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
            finish();
            return false;
        }
        // Only a list of exactly two passes. A list of three shows the merge-limit toast, and one
        // or zero shows the select-two toast; each of those closes the activity and returns false.
        if (imageUris.size() == 2) {
            isValid = true;
        } else {
            if (imageUris.size() > 2) {
                Toast.makeText(this, "You can only merge 2 images at a time", Toast.LENGTH_SHORT).show();
                finish();
            }
            if (imageUris.size() < 2) {
                Toast.makeText(this, "Please select atleast 2 images", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
        return isValid;
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is cleared first because this callback runs each time the menu is prepared, and
        // inflating without clearing would stack duplicate items.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_image_from_intent, menu);
        return super.onPrepareOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        Intent intent = new Intent(this, ImageEditVerticalActivity.class);
        intent.putExtra("image1", ImageUtils.getRealPathFromURI(this,uri1));
        intent.putExtra("image2", ImageUtils.getRealPathFromURI(this,uri2));
        startActivity(intent);

        return super.onOptionsItemSelected(item);
    }
}
