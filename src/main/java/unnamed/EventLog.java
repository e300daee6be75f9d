package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Keeps every dispatched event in order. */
public final class EventLog {
	public final List<StateEvent> events = new ArrayList<>();

	public void append(StateEvent event) {
		events.add(event);
	}
}
