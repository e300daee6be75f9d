package unnamed;

/** Values kept in order in a backing array; count is how many slots are in use. */
public final class IntSparseArray {
	public Object[] values;
	public int count;
	public boolean hasGarbage;

	public IntSparseArray(int initialCapacity) {
		values = new Object[initialCapacity];
	}

	public int size() {
		return count;
	}

	public Object valueAt(int index) {
		return values[index];
	}
}
