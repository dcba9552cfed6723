/*
 * Binds ImageSelectActivity's two image lists, the preview image, the images container and the
 * directory button into its fields. It also attaches click listeners that call onClickNext and
 * onClickHelp. They are DebouncingOnClickListener instances, which drop a click that arrives right
 * after another, so a double tap does not act twice.
 */
package welvodex.mindster.screeeenshot.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import welvodex.mindster.screeeenshot.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ImageSelectActivity$$ViewBinder<T extends ImageSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_img_1, "field 'rv_img_1'");
    target.rv_img_1 = finder.castView(view, R.id.rv_img_1, "field 'rv_img_1'");
    view = finder.findRequiredView(source, R.id.rv_img_2, "field 'rv_img_2'");
    target.rv_img_2 = finder.castView(view, R.id.rv_img_2, "field 'rv_img_2'");
    view = finder.findRequiredView(source, R.id.img_load_image_from_settings, "field 'imageView1'");
    target.imageView1 = finder.castView(view, R.id.img_load_image_from_settings, "field 'imageView1'");
    view = finder.findRequiredView(source, R.id.ll_images, "field 'll_images'");
    target.ll_images = finder.castView(view, R.id.ll_images, "field 'll_images'");
    view = finder.findRequiredView(source, R.id.btnChooseAnotherDirectory, "field 'btnChooseAnotherDirectory'");
    target.btnChooseAnotherDirectory = finder.castView(view, R.id.btnChooseAnotherDirectory, "field 'btnChooseAnotherDirectory'");
    view = finder.findRequiredView(source, R.id.img_next, "method 'onClickNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickNext();
      }
    });
    view = finder.findRequiredView(source, R.id.img_help, "method 'onClickHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickHelp();
      }
    });
  }

  /**
   * Clears the five view fields so the activity no longer references the layout's views; the two
   * click listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.rv_img_1 = null;
    target.rv_img_2 = null;
    target.imageView1 = null;
    target.ll_images = null;
    target.btnChooseAnotherDirectory = null;
  }
}
