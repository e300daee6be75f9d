package unnamed;

import com.welteria.topislamicringtone.R;

public final class DrawableIds {
    public static final int ic_favorite_secondary = R.drawable.ic_favorite_secondary;
    public static final int ic_favorite_outline = R.drawable.ic_favorite_outline;
    public static final int ic_play_circle = R.drawable.ic_play_circle;
    public static final int ic_pause_circle = R.drawable.ic_pause_circle;

    private DrawableIds() {
    }
}
