/*
 * Binds the activity's recycler_view field to the R.id.recycler_view view found in the given
 * source, and clears it on unbind; findRequiredView fails with the quoted description when that
 * view is absent.
 */
package welvodex.mindster.screeeenshot.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import welvodex.mindster.screeeenshot.R;

import butterknife.ButterKnife;

public class ScreenShotPickerActivity$$ViewBinder<T extends ScreenShotPickerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'");
    target.recycler_view = finder.castView(view, R.id.recycler_view, "field 'recycler_view'");
  }

  @Override public void unbind(T target) {
    target.recycler_view = null;
  }
}
