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
 * Shows a bitmap that can be dragged vertically. It starts with its bottom edge on the view's
 * bottom edge, and release snaps it back there if that edge was dragged inside the view or the
 * bitmap out of it.
 */
public class UpperView extends View {
    private static final String TAG = UpperView.class.getSimpleName();
    private Bitmap bitmap;

    public UpperView(Context context) {
        super(context);
    }

    public UpperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UpperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(this.bitmap, 0, y, new Paint());
        }
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        y = -1;
        if (bitmap != null) {
            // Uses the view's current width, which is 0 before layout.
            this.bitmap = ImageUtils.resize(bitmap, getWidth(), 2000);
            // Bottom-aligns the bitmap to start.
            y = (getHeight() - this.bitmap.getHeight());
            // Logs the size of the bitmap passed in, not the resized one.
            AnalyticsManager.countAnalytics("Image Property", "Upper Image", bitmap.getWidth() + "X" + bitmap.getHeight());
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

    /**
     * Vertical offset of the bitmap's top edge.
     */
    int y;
    int old_touch_y = -1;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int cur_touch_y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // With no bitmap, a touch becomes a click. Returning false leaves the rest of the
                // gesture unhandled.
                if (bitmap == null) {
                    callOnClick();
                    return false;
                }
                // Reset so the first MOVE only records a baseline instead of jumping.
                old_touch_y = -1;
                return true;
            case MotionEvent.ACTION_UP:

                // The bitmap's bottom edge sits at bitmap height + y. If that is at or above the
                // view's bottom, or its top edge at or below it, the bitmap is moved back to
                // bottom-aligned.
                if (bitmap != null && (bitmap.getHeight() + y <= getHeight() || y >= getHeight())) {
                    y = (getHeight() - bitmap.getHeight());
                    invalidate();
                }

                return true;
            case MotionEvent.ACTION_MOVE:
                if (old_touch_y == -1) {
                    old_touch_y = cur_touch_y;
                    return true;
                }

                if (old_touch_y == cur_touch_y) {
                    return true;
                }

                Log.v(TAG, y + "");
                y = (y + (cur_touch_y - old_touch_y));
                old_touch_y = cur_touch_y;
                Log.v(TAG + ":onTouchEvent", y + "," + getHeight() + "," + (bitmap.getHeight() + y));

                invalidate();
                return true;
        }

        return true;
    }

    public Bitmap getFormattedBitmap() {
        // Both branches give getHeight() - y. For a 1000-high view with y = -500, the crop is 1500
        // high from row 0: everything above the view's bottom edge.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), y > 0 ? (getHeight() - y) : (getHeight() + Math.abs(y)));

    }

}
