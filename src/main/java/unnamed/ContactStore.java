package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.List;

/** Keeps the ids of the contacts last listed. */
public final class ContactStore {
    public static final ContactStore instance = new ContactStore(null);
    public final SharedPreferences preferences;

    public ContactStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public final ContactStore forContext(Context context) {
        return new ContactStore(context.getSharedPreferences("contacts", Context.MODE_PRIVATE));
    }

    /** Saves the ids, comma-separated in list order, and returns how many there are. */
    public final Integer saveIds(List ids) {
        preferences.edit().putString("ids", TextUtils.join(",", ids)).apply();
        return ids.size();
    }
}
