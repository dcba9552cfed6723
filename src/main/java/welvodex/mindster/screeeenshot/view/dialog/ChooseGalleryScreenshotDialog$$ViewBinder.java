/*
 * Adds the two source buttons of the image-slot dialog on top of the base binder, sending each
 * debounced click to onClickGallery or onClickScreenshot.
 */
package welvodex.mindster.screeeenshot.view.dialog;

import android.view.View;

import welvodex.mindster.screeeenshot.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ChooseGalleryScreenshotDialog$$ViewBinder<T extends ChooseGalleryScreenshotDialog> extends BaseDialog$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs the parent binder first so that the root view's dismiss-on-click is attached as well.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the layout has no ll_gallery view, and its error message quotes
    // the description string.
    view = finder.findRequiredView(source, R.id.ll_gallery, "method 'onClickGallery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickGallery();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_screenshot, "method 'onClickScreenshot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickScreenshot();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
