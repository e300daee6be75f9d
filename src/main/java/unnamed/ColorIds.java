package unnamed;

import com.welteria.topislamicringtone.R;

public final class ColorIds {
    public static final int highlight = R.color.highlight;
    public static final int white = R.color.white;

    private ColorIds() {
    }
}
