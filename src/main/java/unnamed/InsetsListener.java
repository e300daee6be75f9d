package unnamed;

import android.view.View;

/** Applies window insets to a view and returns the insets left for its children. */
public interface InsetsListener {
  WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper insets);
}
