/*
 * Receives a boolean through apply and a separate commit call.
 */
package unnamed;

public interface CallbackTarget {
	void apply(boolean value);

	void commit();
}
