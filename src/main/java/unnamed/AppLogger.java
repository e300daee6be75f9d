package unnamed;

/**
 * A named logger; it says whether debug output is on.
 */
public class AppLogger {
  public final boolean debugEnabled;

  public AppLogger(boolean debugEnabled) {
    this.debugEnabled = debugEnabled;
  }

  public boolean isDebugEnabled() {
    return debugEnabled;
  }
}
