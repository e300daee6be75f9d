package unnamed;

/**
 * A named server logger writing to standard error.
 */
public final class Logger extends AppLogger {
    public final String name;

    public Logger(String name, boolean debugEnabled) {
        super(debugEnabled);
        this.name = name;
    }

    public void debug(String message) {
        if (debugEnabled) {
            System.err.println(name + ": " + message);
        }
    }
}
