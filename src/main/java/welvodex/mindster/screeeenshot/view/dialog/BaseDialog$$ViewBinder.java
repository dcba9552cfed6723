/*
 * Makes a click on the dialog's root view call the target's onClickOutside; the
 * DebouncingOnClickListener drops rapid repeat clicks, and there are no bound fields, so unbind
 * has nothing to clear.
 */
package welvodex.mindster.screeeenshot.view.dialog;

import android.view.View;

import welvodex.mindster.screeeenshot.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class BaseDialog$$ViewBinder<T extends BaseDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_root, "method 'onClickOutside'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickOutside();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
