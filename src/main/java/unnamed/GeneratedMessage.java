package unnamed;

/**
 * Base of the lite protocol-buffer messages. A message answers the kinds of {@link #dynamicMethod}
 * (0 and 6 the default instance, 1 merge through a visitor, 2 parse, 3 freeze its lists, 4 a new
 * message, 5 a builder, 7 the shared parser) and writes itself in the wire format.
 */
public abstract class GeneratedMessage {
  /** The serialized size once getSerializedSize has computed it; -1 before. */
  protected int memoizedSize = -1;

  public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

  public abstract int getSerializedSize();

  public abstract void writeTo(CodedOutputStream output);

  /** Freezes the message's lists (kind 3), so a later parse into it copies them before adding. */
  protected final void makeImmutable() {
    dynamicMethod(3, null, null);
  }

  public final Parser getParserForType() {
    return (Parser) dynamicMethod(7, null, null);
  }

  /** A new list, open to adds, holding the elements of the given (perhaps frozen) list. */
  protected static MessageList mutableCopy(ProtoList list) {
    return new MutableProtoList(list);
  }

  /** Builds a message of the default instance's type, starting from a new message (kind 4). */
  public static class Builder {
    protected final GeneratedMessage instance;

    public Builder(GeneratedMessage defaultInstance) {
      instance = (GeneratedMessage) defaultInstance.dynamicMethod(4, null, null);
    }
  }
}
