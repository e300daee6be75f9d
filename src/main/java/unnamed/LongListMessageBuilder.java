/*
 * Passes a LongListMessage default instance to GeneratedMessage's generic builder.
 */
package unnamed;

/** Builder of {@link LongListMessage}. */
public final class LongListMessageBuilder extends GeneratedMessage.Builder {
  public LongListMessageBuilder(LongListMessage defaultInstance) {
    super(defaultInstance);
  }
}
