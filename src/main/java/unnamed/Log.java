package unnamed;

import java.util.Properties;

/**
 * Makes the server's loggers. A logger NAME logs debug output when the properties (the system
 * properties by default) set NAME.LEVEL to DEBUG.
 */
public final class Log {
    public static final Properties properties = new Properties(System.getProperties());

    public static Logger getLogger(String name) {
        return new Logger(name, "DEBUG".equals(properties.getProperty(name + ".LEVEL")));
    }
}
