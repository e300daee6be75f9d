package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Records the markers and the values a Dispatcher tells it of, in order. */
public final class EventRegistry {
	public final List<MarkerEvent> markers = new ArrayList<>();
	public final List<Object> values = new ArrayList<>();

	public void onMarker(MarkerEvent marker) {
		markers.add(marker);
	}

	public void onValue(Object value) {
		values.add(value);
	}
}
