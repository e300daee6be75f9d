/*
 * Applies the top system-bar inset to a view, setting top padding to basePadding plus the inset.
 * When baseHeight is non-negative, layout height becomes baseHeight plus the inset. Because the
 * bases are stored, repeated inset passes don't accumulate: padding 8 with inset 24 gives 32 every
 * time. The insets are returned unchanged.
 */
package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public final class TopPaddingInsetListener implements InsetsListener {
  public final View view;
  public int basePadding, baseHeight;

  public TopPaddingInsetListener(View view, int baseHeight, int basePadding) {
    this.baseHeight = baseHeight;
    this.view = view;
    this.basePadding = basePadding;
  }

  @Override
  public WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper insets) {
    int inset = insets.impl.getInsets(WindowInsetsCompat.Type.systemBars()).top;
    View v = this.view;
    int baseHeight = this.baseHeight;

    if (baseHeight >= 0) {
      v.getLayoutParams().height = baseHeight + inset;
      v.setLayoutParams(v.getLayoutParams());
    }

    v.setPadding(v.getPaddingLeft(), basePadding + inset, v.getPaddingRight(), v.getPaddingBottom());

    return insets;
  }

  public TopPaddingInsetListener(View view) {
    this.view = view;
    // -1 turns height adjustment off, and basePadding keeps its default of 0.
    this.baseHeight = -1;
  }
}
