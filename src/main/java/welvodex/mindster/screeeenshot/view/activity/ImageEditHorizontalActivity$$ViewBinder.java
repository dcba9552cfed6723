package welvodex.mindster.screeeenshot.view.activity;

import android.view.View;

import welvodex.mindster.screeeenshot.R;

import butterknife.ButterKnife;

public class ImageEditHorizontalActivity$$ViewBinder<T extends ImageEditHorizontalActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.leftView, "field 'leftView'");
    target.leftView = finder.castView(view, R.id.leftView, "field 'leftView'");
    view = finder.findRequiredView(source, R.id.rightView, "field 'rightView'");
    target.rightView = finder.castView(view, R.id.rightView, "field 'rightView'");
  }

  @Override public void unbind(T target) {
    target.leftView = null;
    target.rightView = null;
  }
}
