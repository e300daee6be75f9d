package unnamed;

/** An event from a source on a channel, stamped with a clock value. */
public abstract class EventBase {
	public final EventSource source;
	public final EventChannel channel;
	private final long clock;

	public EventBase(EventSource source, EventChannel channel, long clock) {
		this.source = source;
		this.channel = channel;
		this.clock = clock;
	}

	public final long getClock() {
		return clock;
	}
}
