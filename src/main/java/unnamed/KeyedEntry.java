package unnamed;

/** An entry known by its descriptor's key. */
public final class KeyedEntry {
	public final Descriptor descriptor;

	public KeyedEntry(Descriptor descriptor) {
		this.descriptor = descriptor;
	}

	public static final class Descriptor {
		public final Object key;

		public Descriptor(Object key) {
			this.key = key;
		}
	}
}
