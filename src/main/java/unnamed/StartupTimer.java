package unnamed;

/**
 * Milliseconds since this class was loaded, for start-up timing.
 */
public final class StartupTimer {
	public static final long START = System.currentTimeMillis();

	public static long mark() {
		return System.currentTimeMillis() - START;
	}
}
