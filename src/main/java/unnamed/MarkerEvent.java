package unnamed;

/** An event the registry is told of as a marker. */
public final class MarkerEvent implements StateEvent {
}
