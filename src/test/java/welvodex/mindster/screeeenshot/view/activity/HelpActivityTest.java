package welvodex.mindster.screeeenshot.view.activity;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import welvodex.mindster.screeeenshot.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * J10: the help tutorial captions the upper strip, then after its swipes and tap the lower one.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Test
    public void captionMovesToSecondImageAfterUpperSwipesAndTap() {
        // Unpaused, Robolectric moves the clock a frame per posted frame, so the whole loop up to
        // its first Handler delay would run inside setup(). Paused, frames run as the test idles.
        ShadowChoreographer.setPaused(true);
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        TextView caption = activity.findViewById(R.id.txt_caption);
        frames(100);
        assertEquals("Select Image 1", caption.getText().toString());

        frames(4 * 600 + 2 * 200 + 200);
        assertEquals("Select Image 2", caption.getText().toString());
    }

    /** Moves the clock a frame at a time: the view animation's shadow steps one frame per idle. */
    private static void frames(long millis) {
        for (long passed = 0; passed < millis; passed += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }
}
