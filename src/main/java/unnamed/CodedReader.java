package unnamed;

import java.io.IOException;

/**
 * Reads a message's fields in the wire format. The encoding (varints, tags, lengths, skipping) is
 * protobuf's CodedInputStream; a parse is handed the concrete {@link CodedInputStream}.
 */
public abstract class CodedReader {
  protected final com.google.protobuf.CodedInputStream input;

  protected CodedReader(com.google.protobuf.CodedInputStream input) {
    this.input = input;
  }

  /** The next field's tag, or 0 at the end of the input. */
  public int readTag() throws IOException {
    return input.readTag();
  }

  /** Skips the field with this tag; false when the tag ends a group, which ends this message. */
  public boolean skipField(int tag) throws IOException {
    return input.skipField(tag);
  }

  public int readInt() throws IOException {
    return input.readInt32();
  }

  public long readInt64() throws IOException {
    return input.readInt64();
  }

  public boolean readBool() throws IOException {
    return input.readBool();
  }

  public String readString() throws IOException {
    return input.readString();
  }

  /** Reads a length-delimited nested message with its type's parser. */
  public GeneratedMessage readMessage(Parser parser, ExtensionRegistry extensions)
      throws IOException {
    int oldLimit = input.pushLimit(input.readRawVarint32());
    GeneratedMessage message = parser.parsePartialFrom(this, extensions);
    input.popLimit(oldLimit);
    return message;
  }
}
