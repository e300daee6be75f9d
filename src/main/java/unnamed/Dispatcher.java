package unnamed;

/**
 * Records each state event in a log and then routes markers and value events to a registry.
 */
public final class Dispatcher {
	public static final MarkerEvent markerEvent = new MarkerEvent();
	public static final DefaultEvent defaultEvent = new DefaultEvent();
	public final EventLog store = new EventLog();
	public final EventRegistry registry = new EventRegistry();

	public Dispatcher() {
		// The constructor dispatches the shared default event, so the log is never empty after
		// construction.
		dispatch(defaultEvent);
	}

	public final void dispatch(final StateEvent t) {
		boolean isMarker = t instanceof MarkerEvent;
		// The event is appended before routing, so it is logged even if the registry call throws.
		// Events other than markers and value events are only logged; a ValueEvent passes only its
		// unwrapped value.
		store.append(t);
		if (isMarker) {
			registry.onMarker((MarkerEvent) t);
		} else if (t instanceof ValueEvent) {
			registry.onValue(((ValueEvent) t).value);
		}
	}
}
