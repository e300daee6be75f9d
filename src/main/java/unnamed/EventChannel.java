/*
 * A channel numbered by an int, which EventBase stores beside its source.
 */
package unnamed;

public final class EventChannel {
	public final int id;

	public EventChannel(int id) {
		this.id = id;
	}
}
