package unnamed;

import android.text.StaticLayout;
import android.widget.TextView;

/** Version-specific text layout calls for a TextView. */
public abstract class TextLayoutCompat {
  public abstract boolean isHorizontallyScrollable(TextView textView);

  public abstract void setTextDirection(StaticLayout.Builder builder, TextView textView);
}
