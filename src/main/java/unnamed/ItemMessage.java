package unnamed;

import java.io.IOException;

/**
 * An item of {@link LongListMessage}. No code here names its fields, so it declares none: a parse
 * skips every field it meets and it writes nothing.
 */
public final class ItemMessage extends LiteMessage {
  public static final ItemMessage DEFAULT_INSTANCE = new ItemMessage();
  private static final MessageParser PARSER = new MessageParser(DEFAULT_INSTANCE);

  @Override
  public Object dynamicMethod(int method, Object arg0, Object arg1) {
    switch (MethodKinds.indexOf(method)) {
      case 0:
      case 6:
        return DEFAULT_INSTANCE;
      case 1:
        return this;
      case 2:
        CodedReader input = (CodedReader) arg0;
        try {
          int tag;
          do {
            tag = input.readTag();
          } while (tag != 0 && input.skipField(tag));
        } catch (IOException e) {
          throw new RuntimeException(new ProtoParseException(e.getMessage()));
        }
        return DEFAULT_INSTANCE;
      case 3:
        return null;
      case 4:
        return new ItemMessage();
      case 5:
        return new GeneratedMessage.Builder(DEFAULT_INSTANCE);
      case 7:
        return PARSER;
      default:
        throw new UnsupportedOperationException();
    }
  }

  @Override
  public int getSerializedSize() {
    return 0;
  }

  @Override
  public void writeTo(CodedWriter writer) {}
}
