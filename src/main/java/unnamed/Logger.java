package unnamed;

/**
 * A named server logger writing to standard error.
 */
public final class Logger {
    public final String name;
    public final boolean debugEnabled;

    public Logger(String name, boolean debugEnabled) {
        this.name = name;
        this.debugEnabled = debugEnabled;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public void debug(String message) {
        if (debugEnabled) {
            System.err.println(name + ": " + message);
        }
    }
}
