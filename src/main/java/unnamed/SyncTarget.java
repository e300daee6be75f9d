package unnamed;

public final class SyncTarget {
	/** Not a constant, so reading it initializes this class. */
	public static boolean traceEnabled;
}
