/*
 * Shows one saved image with pinch zoom and offers to share it or to append another image to it.
 * setData loads the path from the intent's image extra into a view wrapped by PhotoViewAttacher,
 * and taps on the image toggle the action bar. Appending first shows an ad. When the ad closes,
 * the image path and the join orientation are passed to the image chooser and this screen
 * finishes.
 */
package welvodex.mindster.screeeenshot.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import welvodex.mindster.screeeenshot.R;
import welvodex.mindster.screeeenshot.utils.analytics.AnalyticsManager;

import butterknife.Bind;
import butterknife.OnClick;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageViewActivity extends AdActivity {
    /**
     * Intent extra key for the join direction (1 horizontal, 2 vertical). ImageSelectActivity
     * reads the same constant, so both sides must keep using it rather than a literal string.
     */
    public static String KEY_JOIN_ORIENTATION = "orienation";

    public static final int ORIENTATION_HORIZONTAL = 1;

    public static final int ORIENTATION_VERTICAL = 2;

    @Bind(R.id.imageView)
    ImageView imageView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    private String image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        super.init();

    }

    @Override
    public void setData() {
        image = getIntent().getStringExtra("image");
        if (image != null) {
            final PhotoViewAttacher attacher = new PhotoViewAttacher(imageView);
            // The attacher is updated in the load callback because Picasso sets the drawable
            // asynchronously, and the zoom state must be recomputed for the new image's size.
            Picasso.with(this).load(new File(image)).into(imageView, new Callback.EmptyCallback() {
                @Override
                public void onSuccess() {
                    attacher.update();
                }
            });
            // A tap on the picture hides or shows the toolbar.
            attacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    ImageViewActivity.this.onClick();
                }
            });
        } else {
            Toast.makeText(this, "Something went wrong pleas try again", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void initActionBar() {
        super.initActionBar();

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_view_image, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_share:
                // Sharing needs the path set in setData; without it a toast is shown and the break
                // skips the share.
                if (image == null) {
                    Toast.makeText(this, "Something went wrong pleas try again", Toast.LENGTH_SHORT).show();
                    break;
                }
                AnalyticsManager.countAnalytics("View Image Screen","Share", null);
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("*/*");

                // The image is shared as a file URI with a wildcard type, through a system chooser
                // titled Select.
                Uri bmpUri = Uri.fromFile(new File(image));
                sendIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);

                startActivity(Intent.createChooser(sendIntent, "Select"));
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.img_add_more)
    public void onClickAppend() {
        // Appending waits until onAdClosed runs, which then calls appendAnotherImage.
        showAd();

    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        appendAnotherImage();
    }

    public void appendAnotherImage() {
        AnalyticsManager.countAnalytics("View Image Screen","Append", null);
        // The path is reread from the intent and forwarded as image1 with the incoming
        // orientation, so the chooser starts with this image as the first one. CLEAR_TOP plus
        // finish removes this viewer from the back stack.
        image = getIntent().getStringExtra("image");
        if (image != null) {

            Intent i = new Intent(this, ImageChooserActivity.class);
            i.putExtra("image1", image);
            i.putExtra(KEY_JOIN_ORIENTATION, getIntent().getIntExtra(KEY_JOIN_ORIENTATION, 0));
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            startActivity(i);
            finish();
        } else {
            Toast.makeText(this, "Something went wrong please try again", Toast.LENGTH_SHORT).show();
        }

    }

    public void onClick() {
        Log.v("onClick", "onClick");
        // Each tap flips the action bar between shown and hidden.
        if (getSupportActionBar().isShowing()) {
            getSupportActionBar().hide();
        } else {
            getSupportActionBar().show();
        }
    }
}
