package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds a thread-safe counter starting at zero that callers share and increment atomically.
 */
public final class IdCounter {
	public final AtomicInteger counter = new AtomicInteger(0);
}
