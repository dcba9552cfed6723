package welvodex.mindster.screeeenshot.view.activity;

import android.view.View;

import welvodex.mindster.screeeenshot.R;

import butterknife.ButterKnife;

public class ImageEditVerticalActivity$$ViewBinder<T extends ImageEditVerticalActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.upperView, "field 'upperView'");
    target.upperView = finder.castView(view, R.id.upperView, "field 'upperView'");
    view = finder.findRequiredView(source, R.id.lowerView, "field 'lowerView'");
    target.lowerView = finder.castView(view, R.id.lowerView, "field 'lowerView'");
  }

  @Override public void unbind(T target) {
    target.upperView = null;
    target.lowerView = null;
  }
}
