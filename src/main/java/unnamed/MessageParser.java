package unnamed;

/** The shared parser of a {@link LiteMessage} type. */
public final class MessageParser extends Parser {
  public MessageParser(LiteMessage defaultInstance) {
    super(defaultInstance);
  }
}
