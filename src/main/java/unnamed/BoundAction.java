package unnamed;

/** An action of the given kind bound to its source and input. */
public final class BoundAction {
	public final int kind;
	public final ActionSource source;
	public final ActionInput input;

	public BoundAction(int kind, ActionSource source, ActionInput input) {
		this.kind = kind;
		this.source = source;
		this.input = input;
	}
}
