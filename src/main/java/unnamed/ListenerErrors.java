package unnamed;

import java.util.Iterator;

/**
 * The error for the next registered lifecycle listener: no listener type is known here, so any
 * listener fails its cast, and a null one its dereference.
 */
public final class ListenerErrors {
	public static RuntimeException forListener(Iterator listeners) {
		if (listeners.next() == null) {
			return new NullPointerException();
		}
		return new ClassCastException();
	}
}
