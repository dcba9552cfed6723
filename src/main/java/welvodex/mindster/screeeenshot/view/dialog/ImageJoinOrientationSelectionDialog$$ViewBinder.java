/*
 * Binds the horizontal and vertical buttons of the orientation dialog to onClickHorizontal and
 * onClickVertical, adding to the base binder's dismiss-on-root-click.
 */
package welvodex.mindster.screeeenshot.view.dialog;

import android.view.View;

import welvodex.mindster.screeeenshot.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ImageJoinOrientationSelectionDialog$$ViewBinder<T extends ImageJoinOrientationSelectionDialog> extends BaseDialog$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent call comes first, so that the root view also dismisses this dialog.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.horizontal, "method 'onClickHorizontal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickHorizontal();
      }
    });
    // If either id is missing from the layout, binding fails with an exception that names the
    // handler method.
    view = finder.findRequiredView(source, R.id.vertical, "method 'onClickVertical'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickVertical();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
