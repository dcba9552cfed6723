/*
 * Wires the two image views of ImageFromIntentActivity from the inflated layout into its fields,
 * failing if either id is missing or has the wrong type. unbind sets both fields back to null so
 * the activity stops holding the views.
 */
package welvodex.mindster.screeeenshot.view.activity;

import android.view.View;
import android.widget.ImageView;

import welvodex.mindster.screeeenshot.R;

import butterknife.ButterKnife;

public class ImageFromIntentActivity$$ViewBinder<T extends ImageFromIntentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_load_image_from_settings, "field 'imageView1'");
    target.imageView1 = finder.castView(view, R.id.img_load_image_from_settings, "field 'imageView1'");
    view = finder.findRequiredView(source, R.id.imageView2, "field 'imageView2'");
    target.imageView2 = finder.castView(view, R.id.imageView2, "field 'imageView2'");
  }

  @Override public void unbind(T target) {
    target.imageView1 = null;
    target.imageView2 = null;
  }
}
