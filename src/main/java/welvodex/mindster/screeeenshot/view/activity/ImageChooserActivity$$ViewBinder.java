package welvodex.mindster.screeeenshot.view.activity;

import android.view.View;

import welvodex.mindster.screeeenshot.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds both picture slots and routes taps on them to onClickImage1 and onClickImage2, and taps on
 * btn_next to onClickNext.
 */
public class ImageChooserActivity$$ViewBinder<T extends ImageChooserActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_image_1, "field 'imageView1' and method 'onClickImage1'");
    target.imageView1 = finder.castView(view, R.id.img_image_1, "field 'imageView1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickImage1();
      }
    });
    view = finder.findRequiredView(source, R.id.img_image_2, "field 'imageView2' and method 'onClickImage2'");
    target.imageView2 = finder.castView(view, R.id.img_image_2, "field 'imageView2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickImage2();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_image_1, "field 'textView1'");
    target.textView1 = finder.castView(view, R.id.txt_image_1, "field 'textView1'");
    view = finder.findRequiredView(source, R.id.txt_image_2, "field 'textView2'");
    target.textView2 = finder.castView(view, R.id.txt_image_2, "field 'textView2'");
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onClickNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickNext();
      }
    });
  }

  @Override public void unbind(T target) {
    target.imageView1 = null;
    target.imageView2 = null;
    target.textView1 = null;
    target.textView2 = null;
  }
}
