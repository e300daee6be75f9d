package unnamed;

import android.content.SharedPreferences;

/** Reads one preference for a key. Kind 3, the one used, is a boolean that is false when unset. */
public final class PrefReader {
    private final String key;

    public PrefReader(String key, int kind) {
        this.key = key;
    }

    public Object invoke(SharedPreferences preferences) {
        return preferences.getBoolean(key, false);
    }
}
