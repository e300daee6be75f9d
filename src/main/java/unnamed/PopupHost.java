package unnamed;

import android.view.View;

/** Owns a popup shown against its anchor view. */
public class PopupHost {
  public final View anchorView;

  public PopupHost(View anchorView) {
    this.anchorView = anchorView;
  }
}
