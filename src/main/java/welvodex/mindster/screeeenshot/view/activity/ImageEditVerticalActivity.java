package welvodex.mindster.screeeenshot.view.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import welvodex.mindster.screeeenshot.R;
import welvodex.mindster.screeeenshot.view.customview.LowerView;
import welvodex.mindster.screeeenshot.view.customview.UpperView;

import butterknife.Bind;

/**
 * Picture 1 in UpperView over picture 2 in LowerView, each dragged to trim; save puts the upper
 * crop above the lower one.
 */
public class ImageEditVerticalActivity extends ImageEditActivity {

    @Bind(R.id.upperView)
    UpperView upperView;

    @Bind(R.id.lowerView)
    LowerView lowerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_edit_vertical);
        super.init();
    }

    @Override
    protected void setImages(Uri image1, Uri image2) {
        upperView.setImageUri(image1);
        lowerView.setImageUri(image2);
    }

    @Override
    protected Bitmap getJoinedBitmap() {
        Bitmap upper = upperView.getFormattedBitmap();
        Bitmap lower = lowerView.getFormattedBitmap();
        return join(upper, lower, 0, upper.getHeight(),
                Math.max(upper.getWidth(), lower.getWidth()), upper.getHeight() + lower.getHeight());
    }

    @Override
    protected int getOrientation() {
        return ImageViewActivity.ORIENTATION_VERTICAL;
    }
}
