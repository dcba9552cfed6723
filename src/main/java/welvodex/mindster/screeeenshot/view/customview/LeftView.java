package welvodex.mindster.screeeenshot.view.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import welvodex.mindster.screeeenshot.utils.ImageUtils;
import welvodex.mindster.screeeenshot.utils.analytics.AnalyticsManager;

import java.io.IOException;

/**
 * Shows a bitmap that can be dragged sideways. It starts with its right edge on the view's right
 * edge, and release snaps it back there if that edge was dragged inside the view or the bitmap
 * out of it.
 */
public class LeftView extends View {
    private static final String TAG = LeftView.class.getSimpleName();
    private Bitmap bitmap;


    public LeftView(Context context) {
        super(context);
    }

    public LeftView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {

            canvas.drawBitmap(this.bitmap, x, 0, new Paint());

        }

    }


    // horizontal offset of the bitmap
    int x;
    int old_touch_x = -1;


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int cur_touch_x = (int) event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // With no bitmap, a touch becomes a click. Returning false leaves the rest of the
                // gesture unhandled.
                if (bitmap == null) {
                    callOnClick();
                    return false;
                }
                // Reset so the first MOVE only records a baseline instead of jumping by the
                // distance since the last gesture.
                old_touch_x = -1;
                return true;
            case MotionEvent.ACTION_UP:

                // The bitmap's right edge sits at bitmap width + x. If that is at or left of the
                // view's right edge, or its left edge at or right of it, the bitmap is moved back
                // to right-aligned.
                if (bitmap != null && (bitmap.getWidth() + x <= getWidth() || x >= getWidth())) {
                    x = (getWidth() - bitmap.getWidth());
                    invalidate();
                }

                return true;
            case MotionEvent.ACTION_MOVE:
                if (old_touch_x == -1) {
                    old_touch_x = cur_touch_x;
                    return true;
                }

                if (old_touch_x == cur_touch_x) {
                    return true;
                }

                Log.v(TAG, x + "");
                x = (x + (cur_touch_x - old_touch_x));
                old_touch_x = cur_touch_x;
                Log.v(TAG + ":diff", cur_touch_x + "," + old_touch_x);
                invalidate();
                return true;
        }

        return true;
    }

    public Bitmap getFormattedBitmap() {

        // Both branches give getWidth() - x. For a 1080-wide view with x = -100, the crop is 1180
        // wide from x 0: everything left of the view's right edge.
        return Bitmap.createBitmap(bitmap, 0, 0, x > 0 ? (getWidth() - x) : (getWidth() + Math.abs(x)), bitmap.getHeight());

    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        x = -1;
        if (bitmap != null) {
            // Uses the view's current height, which is 0 before layout.
            this.bitmap = ImageUtils.resize(bitmap, 5000, getHeight());
            // Right-aligns the bitmap to start.
            x = (getWidth() - this.bitmap.getWidth());
            // Logs the size of the bitmap passed in, not the resized one.
            AnalyticsManager.countAnalytics("Image Property", "Left Image", bitmap.getWidth() + "X" + bitmap.getHeight());
        }
        invalidate();
    }

    public void setImageUri(Uri uri) {

        try {
            // A read failure only prints the stack trace and leaves the current bitmap in place.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), uri);
            setBitmap(bitmap);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
