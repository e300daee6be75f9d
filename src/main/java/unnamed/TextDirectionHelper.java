/*
 * TextLayoutCompat subclass that reads horizontal scrolling and the text direction heuristic
 * straight from the TextView.
 */
package unnamed;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.widget.TextView;

public final class TextDirectionHelper extends TextLayoutCompat {

  @Override
  public boolean isHorizontallyScrollable(TextView textView) {
    return textView.isHorizontallyScrollable();
  }

  @Override
  public void setTextDirection(StaticLayout.Builder builder, TextView textView) {
    // Copying the view's heuristic makes the StaticLayout resolve the direction of mixed text the
    // same way the TextView does.
    TextDirectionHeuristic textDirHeuristic = textView.getTextDirectionHeuristic();
    builder.setTextDirection(textDirHeuristic);
  }
}
