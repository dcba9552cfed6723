/*
 * Backs a vertical drag-to-position view: y is the bitmap's top offset, ACTION_MOVE adds finger
 * movement to it, and onDraw draws the bitmap at (0, y). setBitmap and setImageUri load the image
 * scaled through ImageUtils.resize, and getFormattedBitmap cuts off the rows that were dragged
 * above the view's top. Touch handling needs a bitmap; without one a press becomes a click.
 */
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
 * Shows a bitmap that can be dragged vertically. Release pulls it back up if its top was dragged
 * below the view's top, and back to the top if it was dragged out of the view above.
 */
public class LowerView extends View {
    private static final String TAG = LowerView.class.getSimpleName();
    private Bitmap bitmap;

    public LowerView(Context context) {
        super(context);
    }

    public LowerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LowerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(this.bitmap, 0, y, new Paint());
        }
    }


    /**
     * Top edge of the drawn bitmap in view pixels; negative when the image is dragged up.
     */
    int y;
    /**
     * -1 means no reference position yet; ACTION_DOWN resets it, so each drag starts measuring
     * from its first move.
     */
    int old_touch_y = -1;


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int cur_touch_y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false from ACTION_DOWN means the rest of this gesture is not delivered
                // to the view, so the move and up cases never run without a bitmap.
                if (bitmap == null) {
                    callOnClick();
                    return false;
                }
                old_touch_y = -1;
                return true;
            case MotionEvent.ACTION_UP:

                // Snaps the top edge back to the view's top so no gap shows above the image, and
                // when no row is left below the view's top.
                if (y > 0 || y <= -bitmap.getHeight()) {
                    y = 0;
                    old_touch_y = -1;
                    invalidate();
                    return true;
                }

                if (y > 0) {
                    y = 0;
                    old_touch_y = -1;
                    invalidate();
                    return true;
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
                // A finger moving from 300 to 260 lowers y by 40, moving the image 40 pixels up.
                y = (y + (cur_touch_y - old_touch_y));
                old_touch_y = cur_touch_y;
                Log.v(TAG + ":diff", cur_touch_y + "," + old_touch_y);
                invalidate();
                return true;
        }

        return true;
    }

    public Bitmap getFormattedBitmap() {

        // ACTION_UP turns any positive y into 0, so |y| counts the rows above the view. A
        // 2000-tall bitmap with y = -250 gives rows 250 to 1999, 1750 tall.
        return Bitmap.createBitmap(bitmap, 0, Math.abs(y), bitmap.getWidth(), bitmap.getHeight() - Math.abs(y));

    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        y = -1;
        if (bitmap != null) {
            this.bitmap = ImageUtils.resize(bitmap, getWidth(), 2000);
            // bitmap is the parameter here, so the recorded size is the one before resizing.
            AnalyticsManager.countAnalytics("Image Property", "Lower Image", bitmap.getWidth() + "X" + bitmap.getHeight());
        }
        invalidate();
    }

    public void setImageUri(Uri uri) {

        try {
            // On IOException setBitmap is not called and the previous image stays.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), uri);
            setBitmap(bitmap);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
