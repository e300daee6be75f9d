/*
 * Declares a single no-argument call method that returns an untyped Object.
 */
package unnamed;

public interface ResultTask {
	Object call();
}
