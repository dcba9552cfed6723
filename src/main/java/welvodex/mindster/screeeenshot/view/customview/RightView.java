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
 * Shows a bitmap that can be dragged sideways. It starts left-aligned, and release pulls it back
 * if its left edge was dragged right of the view's left edge or it was dragged out of the view.
 */
public class RightView extends View {
    private static final String TAG = RightView.class.getSimpleName();
    private Bitmap bitmap;

    public RightView(Context context) {
        super(context);
    }

    public RightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(this.bitmap, x, 0, new Paint());
        }
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Starts with the bitmap's left edge on the view's left edge.
        x = 0;
        if (bitmap != null) {
            // Uses the view's current height, which is 0 before layout.
            this.bitmap = ImageUtils.resize(bitmap, 2000, getHeight());
            // Logs the size of the bitmap passed in, not the resized one.
            AnalyticsManager.countAnalytics("Image Property", "Right Image", bitmap.getWidth() + "X" + bitmap.getHeight());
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
                // Reset so the first MOVE only records a baseline instead of jumping.
                old_touch_x = -1;
                return true;
            case MotionEvent.ACTION_UP:

                // Snaps back so no gap shows left of the image, and when no column is left right
                // of the view's left edge.
                if (x > 0 || x <= -bitmap.getWidth()) {
                    x = 0;
                    old_touch_x = -1;
                    invalidate();
                    return true;
                }

                if (x > 0) {
                    x = 0;
                    old_touch_x = -1;
                    invalidate();
                    return true;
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
                // Moving the finger right increases x, which moves the bitmap right.
                x = (x + (cur_touch_x - old_touch_x));
                old_touch_x = cur_touch_x;
                Log.v(TAG + ":onTouchEvent", x + "," + getHeight() + "," + (bitmap.getHeight() + x));

                invalidate();
                return true;
        }

        return true;
    }

    public Bitmap getFormattedBitmap() {
        // Drops the |x| columns left of the view. For a 1600-wide bitmap with x = -250, the crop
        // starts at x 250 and is 1350 wide.
        return Bitmap.createBitmap(bitmap, Math.abs(x), 0, bitmap.getWidth() - Math.abs(x), bitmap.getHeight());

    }

}
