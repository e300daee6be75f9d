package unnamed;

/** An event carrying a value that the registry is told of. */
public final class ValueEvent implements StateEvent {
	public final Object value;

	public ValueEvent(Object value) {
		this.value = value;
	}
}
