package welvodex.mindster.screeeenshot;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

import welvodex.mindster.screeeenshot.preferences.Preferences;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the tests: picture files, taps, waiting for Picasso, real decoding behind MediaStore.
 */
public class TestFiles {

    /**
     * Robolectric's default graphics hand out a blank 100x100 bitmap from
     * MediaStore.Images.Media.getBitmap; with this shadow (@Config(shadows = ...)) it decodes the
     * file behind the Uri, pixels and all.
     */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) {
            return BitmapFactory.decodeFile(uri.getPath());
        }
    }

    public static File png(File dir, String name, int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(dir, name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Makes dir with small pictures under the given names, the first one newest, and saves dir as
     * "screenshot_directory" when save is true.
     */
    public static File screenshots(File dir, boolean save, String... names) throws IOException {
        dir.mkdirs();
        for (int i = 0; i < names.length; i++) {
            png(dir, names[i], 10, 10, Color.RED).setLastModified(1_000_000_000L - i * 10_000L);
        }
        if (save) {
            new Preferences(RuntimeEnvironment.getApplication()).setString("screenshot_directory", dir.getPath());
        }
        return dir;
    }

    /**
     * Clicks the view and runs the looper: ButterKnife's listeners take no second click before.
     */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the picture of a strip's row.
     */
    public static void tapRow(RecyclerView strip, int position) {
        tap(strip.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imageView));
    }

    /**
     * Lets the clock run until each view shows a picture, for 10 s at most: Picasso decodes on its
     * own threads, which need real time too.
     */
    public static void awaitPictures(ImageView... views) throws InterruptedException {
        for (int i = 0; i < 200 && !shown(views); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    private static boolean shown(ImageView... views) {
        for (ImageView view : views) {
            if (view.getDrawable() == null) {
                return false;
            }
        }
        return true;
    }
}
