/*
 * Binds ImageViewActivity's image view and toolbar into its fields. Clicks on the add-more button
 * go to onClickAppend through a DebouncingOnClickListener, which ignores a click arriving right
 * after another. unbind clears only the two fields.
 */
package welvodex.mindster.screeeenshot.view.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import welvodex.mindster.screeeenshot.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ImageViewActivity$$ViewBinder<T extends ImageViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The add-more button has no field; its view is looked up only to receive the listener.
    view = finder.findRequiredView(source, R.id.img_add_more, "method 'onClickAppend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickAppend();
      }
    });
  }

  @Override public void unbind(T target) {
    target.imageView = null;
    target.toolbar = null;
  }
}
