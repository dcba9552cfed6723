package welvodex.mindster.screeeenshot.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import welvodex.mindster.screeeenshot.R;
import welvodex.mindster.screeeenshot.utils.ImageUtils;
import welvodex.mindster.screeeenshot.view.dialog.ChooseGalleryScreenshotDialog;
import welvodex.mindster.screeeenshot.view.dialog.ImageJoinOrientationSelectionDialog;

import butterknife.Bind;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Main screen: two picture slots, slot 1 the upper or left picture and slot 2 the lower or right
 * one, each filled from the gallery or the screenshot picker. Next joins them.
 */
public class ImageChooserActivity extends BaseActivity {

    @Bind(R.id.img_image_1)
    ImageView imageView1;

    @Bind(R.id.img_image_2)
    ImageView imageView2;

    @Bind(R.id.txt_image_1)
    TextView textView1;

    @Bind(R.id.txt_image_2)
    TextView textView2;

    private String image1;
    private String image2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_chooser);
        super.init();
    }

    @Override
    public void setData() {
        // An append from the result screen brings its picture as slot 1.
        setImage(1, getIntent().getStringExtra("image1"));
    }

    private void setImage(int slot, String path) {
        if (path == null) {
            return;
        }
        if (slot == 1) {
            image1 = path;
            textView1.setVisibility(View.GONE);
            Picasso.with(this).load(new File(path)).into(imageView1);
        } else {
            image2 = path;
            textView2.setVisibility(View.GONE);
            Picasso.with(this).load(new File(path)).into(imageView2);
        }
    }

    @OnClick(R.id.img_image_1)
    public void onClickImage1() {
        new ChooseGalleryScreenshotDialog(this, 1).show();
    }

    @OnClick(R.id.img_image_2)
    public void onClickImage2() {
        new ChooseGalleryScreenshotDialog(this, 2).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The dialog asks with slot + 10 for the gallery and slot + 20 for the screenshot picker.
        if (resultCode == RESULT_OK) {
            if (requestCode == 11 || requestCode == 12) {
                setImage(requestCode - 10, ImageUtils.getRealPathFromURI(this, data.getData()));
            } else if (requestCode == 21 || requestCode == 22) {
                setImage(requestCode - 20, data.getStringExtra("imagePath"));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.btn_next)
    public void onClickNext() {
        if (image1 == null || image2 == null) {
            Toast.makeText(this, "Please select both images", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent params = new Intent();
        params.putExtra("image1", image1);
        params.putExtra("image2", image2);
        // An orientation given by the caller opens its editor straight away; otherwise the user
        // picks one in the dialog.
        int orientation = getIntent().getIntExtra(ImageViewActivity.KEY_JOIN_ORIENTATION, 0);
        if (orientation == ImageViewActivity.ORIENTATION_HORIZONTAL) {
            startActivity(params.setClass(this, ImageEditHorizontalActivity.class));
        } else if (orientation == ImageViewActivity.ORIENTATION_VERTICAL) {
            startActivity(params.setClass(this, ImageEditVerticalActivity.class));
        } else {
            new ImageJoinOrientationSelectionDialog(this, params).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_image_chooser, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_select_horizontal:
                startActivity(new Intent(this, ImageSelectActivity.class)
                        .putExtra(ImageViewActivity.KEY_JOIN_ORIENTATION, ImageViewActivity.ORIENTATION_HORIZONTAL));
                return true;
            case R.id.action_select_vertical:
                startActivity(new Intent(this, ImageSelectActivity.class)
                        .putExtra(ImageViewActivity.KEY_JOIN_ORIENTATION, ImageViewActivity.ORIENTATION_VERTICAL));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
