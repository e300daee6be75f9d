package unnamed;

/**
 * Keeps a pending range and applies its ends to a min/max pair, swapping which end feeds which
 * bound when reversed is set.
 */
public final class RangeTracker {
	public int maxValue;
	public int minValue;
	public int start;
	public int end;
	public boolean reversed;
	public boolean hasPending;
	public int pendingStart;
	public int pendingEnd;

	/**
	 * Integer.MIN_VALUE means leave that bound unchanged, although the pending values and the flag
	 * are always stored. Example: reversed with setRange(10, Integer.MIN_VALUE) sets maxValue to
	 * 10 and keeps minValue.
	 */
	public final void setRange(final int pendingStart, final int pendingEnd) {
		this.pendingStart = pendingStart;
		this.pendingEnd = pendingEnd;
		this.hasPending = true;
		if (reversed) {
			if (pendingEnd != Integer.MIN_VALUE) {
				minValue = pendingEnd;
			}

			if (pendingStart != Integer.MIN_VALUE) {
				maxValue = pendingStart;
			}
		} else {
			if (pendingStart != Integer.MIN_VALUE) {
				minValue = pendingStart;
			}

			if (pendingEnd != Integer.MIN_VALUE) {
				maxValue = pendingEnd;
			}
		}
	}
}
