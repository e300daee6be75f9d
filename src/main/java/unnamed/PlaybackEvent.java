/*
 * Event adding a slot number and label to EventBase's source, channel and clock. toString prints
 * the source, slot, channel id and clock.
 */
package unnamed;

public final class PlaybackEvent extends EventBase {
  public final String label;
  public final int slot;

  public PlaybackEvent(EventSource source, int slot, String label, EventChannel channel, long clock) {
    super(source, channel, clock);

    this.label = label;
    this.slot = slot;
  }

  @Override
  public final String toString() {
    return String.format(
        "%s{s=%d,h=%d,cl=%d}", source, slot, (channel == null) ? -1 : channel.id, getClock());
  }
}
