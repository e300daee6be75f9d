/*
 * Holds one int kind, fixed when the object is built.
 */
package unnamed;

public final class ModelFactory {
	public final int kind;

	public ModelFactory(int kind) {
		this.kind = kind;
	}
}
