package unnamed;

import com.welteria.topislamicringtone.R;

/** Drawable resource ids of the intro. */
public final class Drawables {
    public static final int icon_location_gold = R.drawable.icon_location_gold;
    public static final int icon_media_gold = R.drawable.icon_media_gold;
    public static final int icon_phone_gold = R.drawable.icon_phone_gold;
    public static final int icon_contacts_gold = R.drawable.icon_contacts_gold;
    public static final int icon_bluetooth_gold = R.drawable.icon_bluetooth_gold;
    public static final int new_background = R.drawable.new_background;

    private Drawables() {
    }
}
