package unnamed;

import android.view.ViewTreeObserver;

/** Follows the anchor's layout while its popup shows. */
public interface LayoutChangeListener extends ViewTreeObserver.OnGlobalLayoutListener {
}
