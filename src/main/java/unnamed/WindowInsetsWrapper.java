package unnamed;

import androidx.core.view.WindowInsetsCompat;

/** The window insets handed to an {@link InsetsListener}. */
public final class WindowInsetsWrapper {
  public final WindowInsetsCompat impl;

  public WindowInsetsWrapper(WindowInsetsCompat impl) {
    this.impl = impl;
  }
}
