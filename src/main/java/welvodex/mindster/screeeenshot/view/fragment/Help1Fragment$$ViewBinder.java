/*
 * Binds eleven views of the help layout to the fragment's package-visible fields on bind and sets
 * each of them to null on unbind. This lets the fragment drop its view references when the view is
 * torn down.
 */
package welvodex.mindster.screeeenshot.view.fragment;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import welvodex.mindster.screeeenshot.R;

import butterknife.ButterKnife;

public class Help1Fragment$$ViewBinder<T extends Help1Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the given source, and the quoted field
    // description appears in that error.
    view = finder.findRequiredView(source, R.id.hsv_upper_image, "field 'hsv_upper_image'");
    // castView casts to the field's declared type, HorizontalScrollView here, and fails with a
    // message that names the field if the view is of another class.
    target.hsv_upper_image = finder.castView(view, R.id.hsv_upper_image, "field 'hsv_upper_image'");
    view = finder.findRequiredView(source, R.id.hsv_below_image, "field 'hsv_below_image'");
    target.hsv_below_image = finder.castView(view, R.id.hsv_below_image, "field 'hsv_below_image'");
    view = finder.findRequiredView(source, R.id.hand_upper_image_select, "field 'hand_upper_image_select'");
    target.hand_upper_image_select = finder.castView(view, R.id.hand_upper_image_select, "field 'hand_upper_image_select'");
    view = finder.findRequiredView(source, R.id.hand_upper_image, "field 'hand_upper_image'");
    target.hand_upper_image = finder.castView(view, R.id.hand_upper_image, "field 'hand_upper_image'");
    view = finder.findRequiredView(source, R.id.tick_upper_image, "field 'tick_upper_image'");
    target.tick_upper_image = finder.castView(view, R.id.tick_upper_image, "field 'tick_upper_image'");
    view = finder.findRequiredView(source, R.id.hand_below_image_select, "field 'hand_below_image_select'");
    target.hand_below_image_select = finder.castView(view, R.id.hand_below_image_select, "field 'hand_below_image_select'");
    view = finder.findRequiredView(source, R.id.hand_below_image, "field 'hand_below_image'");
    target.hand_below_image = finder.castView(view, R.id.hand_below_image, "field 'hand_below_image'");
    view = finder.findRequiredView(source, R.id.tick_below_image, "field 'tick_below_image'");
    target.tick_below_image = finder.castView(view, R.id.tick_below_image, "field 'tick_below_image'");
    view = finder.findRequiredView(source, R.id.img_next, "field 'img_next'");
    target.img_next = finder.castView(view, R.id.img_next, "field 'img_next'");
    // The caption is the only TextView bound; the other fields are image views or the two scroll
    // strips.
    view = finder.findRequiredView(source, R.id.txt_caption, "field 'txt_caption'");
    target.txt_caption = finder.castView(view, R.id.txt_caption, "field 'txt_caption'");
    view = finder.findRequiredView(source, R.id.hand_next_image, "field 'hand_next_image'");
    target.hand_next_image = finder.castView(view, R.id.hand_next_image, "field 'hand_next_image'");
  }

  /**
   * Clears every field that bind assigned, in the same order, and releases the views.
   */
  @Override public void unbind(T target) {
    target.hsv_upper_image = null;
    target.hsv_below_image = null;
    target.hand_upper_image_select = null;
    target.hand_upper_image = null;
    target.tick_upper_image = null;
    target.hand_below_image_select = null;
    target.hand_below_image = null;
    target.tick_below_image = null;
    target.img_next = null;
    target.txt_caption = null;
    target.hand_next_image = null;
  }
}
