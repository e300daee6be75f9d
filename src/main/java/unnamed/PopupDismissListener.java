/*
 * On popup dismissal, removes the stored global layout listener from the owner's anchor view tree
 * observer, so it stops firing after the popup closes. When the observer is null, nothing happens.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
  public final LayoutChangeListener layoutListener;
  public final PopupHost owner;

  public PopupDismissListener(PopupHost owner, LayoutChangeListener layoutListener) {
    this.owner = owner;
    this.layoutListener = layoutListener;
  }

  @Override
  public final void onDismiss() {
    ViewTreeObserver observer = this.owner.anchorView.getViewTreeObserver();

    if (observer != null) {
      observer.removeGlobalOnLayoutListener(this.layoutListener);
    }
  }
}
