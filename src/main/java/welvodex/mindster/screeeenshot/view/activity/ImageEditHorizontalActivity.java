package welvodex.mindster.screeeenshot.view.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import welvodex.mindster.screeeenshot.R;
import welvodex.mindster.screeeenshot.view.customview.LeftView;
import welvodex.mindster.screeeenshot.view.customview.RightView;

import butterknife.Bind;

/**
 * Picture 1 in LeftView beside picture 2 in RightView, each dragged to trim; save puts the left
 * crop beside the right one.
 */
public class ImageEditHorizontalActivity extends ImageEditActivity {

    @Bind(R.id.leftView)
    LeftView leftView;

    @Bind(R.id.rightView)
    RightView rightView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_edit_horizontal);
        super.init();
    }

    @Override
    protected void setImages(Uri image1, Uri image2) {
        leftView.setImageUri(image1);
        rightView.setImageUri(image2);
    }

    @Override
    protected Bitmap getJoinedBitmap() {
        Bitmap left = leftView.getFormattedBitmap();
        Bitmap right = rightView.getFormattedBitmap();
        return join(left, right, left.getWidth(), 0,
                left.getWidth() + right.getWidth(), Math.max(left.getHeight(), right.getHeight()));
    }

    @Override
    protected int getOrientation() {
        return ImageViewActivity.ORIENTATION_HORIZONTAL;
    }
}
