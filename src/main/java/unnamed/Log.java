package unnamed;

import java.util.Properties;

/**
 * Makes the server's loggers; LogConfig's properties say whether one logs debug output.
 */
public final class Log {
    public static final Properties properties = LogConfig.properties;

    public static Logger getLogger(String name) {
        return new Logger(name, LogConfig.getLogger(name).debugEnabled);
    }
}
