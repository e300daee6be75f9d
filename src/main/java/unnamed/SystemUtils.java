/*
 * Static wrappers that forward to PowerManager.isPowerSaveMode and Locale.toLanguageTag and return
 * their results unchanged.
 */
package unnamed;

import android.os.PowerManager;

import java.util.Locale;

public abstract class SystemUtils {
  public static boolean isPowerSaveMode(PowerManager powerManager) {
    return powerManager.isPowerSaveMode();
  }

  public static String toLanguageTag(Locale locale) {
    return locale.toLanguageTag();
  }
}
