package unnamed;

import android.os.LocaleList;

/**
 * Static pass-through that parses a comma-separated language tag string into a LocaleList.
 */
public abstract class LocaleCompat {
	public static LocaleList forLanguageTags(String tags) {
		return LocaleList.forLanguageTags(tags);
	}
}
