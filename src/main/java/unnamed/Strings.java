package unnamed;

public final class Strings {
	private Strings() {
	}

	/** Throws NullPointerException when value is null. */
	public static void check(Object value) {
		if (value == null) {
			throw new NullPointerException();
		}
	}
}
