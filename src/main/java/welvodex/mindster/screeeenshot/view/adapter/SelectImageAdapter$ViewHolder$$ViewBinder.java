/*
 * Attaches a SelectImageAdapter.ViewHolder to its row: imageView and img_tick are looked up by id
 * and cast into the holder's fields, and clicks on imageView go through ButterKnife's
 * DebouncingOnClickListener to onSelectImage. unbind nulls both fields. findRequiredView fails
 * with the quoted description when a view is absent from the row.
 */
package welvodex.mindster.screeeenshot.view.adapter;

import android.view.View;
import android.widget.ImageView;

import welvodex.mindster.screeeenshot.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SelectImageAdapter$ViewHolder$$ViewBinder<T extends SelectImageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'onSelectImage'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSelectImage();
      }
    });
    view = finder.findRequiredView(source, R.id.img_tick, "field 'img_tick'");
    target.img_tick = finder.castView(view, R.id.img_tick, "field 'img_tick'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
    target.img_tick = null;
  }
}
