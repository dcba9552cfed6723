package welvodex.mindster.screeeenshot.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import welvodex.mindster.screeeenshot.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shared part of the two editors: takes the "image1" and "image2" paths, and on save writes the
 * joined picture as a PNG in the app's pictures folder and opens it in ImageViewActivity.
 */
public abstract class ImageEditActivity extends BaseActivity {

    @Override
    public void setData() {
        final String image1 = getIntent().getStringExtra("image1");
        final String image2 = getIntent().getStringExtra("image2");
        if (image1 == null || image2 == null) {
            Toast.makeText(this, "Something went wrong pleas try again", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The views size a picture by their own width or height, known once the layout has run.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                setImages(Uri.fromFile(new File(image1)), Uri.fromFile(new File(image2)));
            }
        });
    }

    protected abstract void setImages(Uri image1, Uri image2);

    /**
     * The two crops joined into one picture, picture 1 first.
     */
    protected abstract Bitmap getJoinedBitmap();

    /**
     * ImageViewActivity.ORIENTATION_VERTICAL or ORIENTATION_HORIZONTAL.
     */
    protected abstract int getOrientation();

    /**
     * A new bitmap of width x height holding first at the top left and second at (x, y). Pixels
     * are copied rather than drawn, so the result is exact.
     */
    protected Bitmap join(Bitmap first, Bitmap second, int x, int y, int width, int height) {
        Bitmap joined = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        copy(first, joined, 0, 0);
        copy(second, joined, x, y);
        return joined;
    }

    private void copy(Bitmap source, Bitmap target, int x, int y) {
        int[] pixels = new int[source.getWidth() * source.getHeight()];
        source.getPixels(pixels, 0, source.getWidth(), 0, 0, source.getWidth(), source.getHeight());
        target.setPixels(pixels, 0, source.getWidth(), x, y, source.getWidth(), source.getHeight());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_image_edit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            save();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void save() {
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "joined_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            getJoinedBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Something went wrong pleas try again", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, ImageViewActivity.class);
        intent.putExtra("image", file.getAbsolutePath());
        intent.putExtra(ImageViewActivity.KEY_JOIN_ORIENTATION, getOrientation());
        startActivity(intent);
    }
}
