/*
 * Robolectric tests of ImageViewActivity opened with a saved picture's path and a join
 * orientation. The main test waits for the picture, checks that it is scaled to fill the view's
 * height, toggles the action bar with single taps, and then checks the share chooser and the
 * add-more hand-off back to ImageChooserActivity. The second test starts with no extras and
 * expects the error toast.
 */
package welvodex.mindster.screeeenshot.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import welvodex.mindster.screeeenshot.R;
import welvodex.mindster.screeeenshot.TestFiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J8: the result screen shows the picture, toggles its toolbar on a tap, shares it and extends it.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageViewActivityTest {

    /**
     * A fresh folder per test holds the picture the activity shows and shares.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void showsTapsSharesAndAddsMore() throws Exception {
        File png = TestFiles.png(folder.getRoot(), "joined.png", 40, 60, Color.RED);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewActivity.class)
                .putExtra("image", png.getPath())
                .putExtra(ImageViewActivity.KEY_JOIN_ORIENTATION, ImageViewActivity.ORIENTATION_VERTICAL);
        ImageViewActivity activity = Robolectric.buildActivity(ImageViewActivity.class, intent).setup().get();
        TestFiles.awaitPictures(activity.imageView);
        // PhotoView fits the picture in the view (FIT_CENTER): 40x60 in 320x470 fills the height.
        RectF shown = new RectF(0, 0, 40, 60);
        // mapRect turns the picture's 40x60 bounds into where the matrix draws them; the drawn
        // height must equal the view's height within one pixel.
        activity.imageView.getImageMatrix().mapRect(shown);
        assertEquals(activity.imageView.getHeight(), shown.height(), 1f);

        // The first tap hides the action bar and the second shows it again.
        tap(activity.imageView);
        assertFalse(activity.getSupportActionBar().isShowing());
        tap(activity.imageView);
        assertTrue(activity.getSupportActionBar().isShowing());

        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared stream is a file Uri of the same PNG the screen shows.
        assertEquals(Uri.fromFile(png), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Add more passes the picture and its orientation on to the chooser and finishes this
        // screen.
        TestFiles.tap(activity.findViewById(R.id.img_add_more));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageChooserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(png.getPath(), next.getStringExtra("image1"));
        // 0 is only the fallback getIntExtra returns when the extra is missing.
        assertEquals(ImageViewActivity.ORIENTATION_VERTICAL, next.getIntExtra(ImageViewActivity.KEY_JOIN_ORIENTATION, 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutImageToastShows() {
        // No extras at all, so the activity toasts instead of loading a picture.
        Robolectric.buildActivity(ImageViewActivity.class).setup();
        assertEquals("Something went wrong pleas try again", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Sends DOWN and UP 50 ms apart at one point rather than calling performClick, so the view's
     * own touch handling sees a single tap.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 30, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 20, 30, 0));
        // Idling past this window lets the single tap be confirmed before the next tap, so two
        // calls are not read as one double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // the double-tap timeout
    }
}
