package unnamed;

/** An event that a Dispatcher logs. */
public interface StateEvent {
}
