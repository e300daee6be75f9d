package unnamed;

import java.util.Properties;

/**
 * Makes loggers. A logger NAME has debug output on when the properties (the system properties by
 * default) set NAME.LEVEL to DEBUG.
 */
public final class LogConfig {
  public static final Properties properties = new Properties(System.getProperties());

  public static AppLogger getLogger(String name) {
    return new AppLogger("DEBUG".equals(properties.getProperty(name + ".LEVEL")));
  }
}
