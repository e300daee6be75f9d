package unnamed;

/** The event every new Dispatcher logs first; it is neither marker nor value. */
public final class DefaultEvent implements StateEvent {
}
