package unnamed;

/**
 * The logger of a class, named after it.
 */
public final class AppLoggers {
  public static AppLogger get(Class<?> cls) {
    return LogConfig.getLogger(cls.getName());
  }
}
