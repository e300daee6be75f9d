package unnamed;

import com.google.protobuf.WireFormat;
import java.io.IOException;

/**
 * Writes and sizes a message's fields in the wire format. The encoding is protobuf's
 * CodedOutputStream; its IOException leaves as {@link MessageWriteException}. A message is handed
 * the concrete {@link CodedOutputStream}.
 */
public abstract class CodedWriter {
  protected final com.google.protobuf.CodedOutputStream output;

  protected CodedWriter(com.google.protobuf.CodedOutputStream output) {
    this.output = output;
  }

  public static int computeIntSize(int field, int value) {
    return com.google.protobuf.CodedOutputStream.computeInt32Size(field, value);
  }

  public static int computeInt64Size(int field, long value) {
    return com.google.protobuf.CodedOutputStream.computeInt64Size(field, value);
  }

  public static int computeStringSize(String value, int field) {
    return com.google.protobuf.CodedOutputStream.computeStringSize(field, value);
  }

  /** The size of a true bool field: the tag and one byte. */
  public static int computeBoolSize(int field) {
    return com.google.protobuf.CodedOutputStream.computeBoolSize(field, true);
  }

  public static int computeMessageSize(int field, LiteMessage message) {
    int size = message.getSerializedSize();
    return com.google.protobuf.CodedOutputStream.computeTagSize(field)
        + com.google.protobuf.CodedOutputStream.computeUInt32SizeNoTag(size)
        + size;
  }

  public void writeInt(int field, int value) {
    try {
      output.writeInt32(field, value);
    } catch (IOException e) {
      throw new MessageWriteException(e);
    }
  }

  public void writeInt64(int field, long value) {
    try {
      output.writeInt64(field, value);
    } catch (IOException e) {
      throw new MessageWriteException(e);
    }
  }

  public void writeString(String value, int field) {
    try {
      output.writeString(field, value);
    } catch (IOException e) {
      throw new MessageWriteException(e);
    }
  }

  public void writeBool(int field, boolean value) {
    try {
      output.writeBool(field, value);
    } catch (IOException e) {
      throw new MessageWriteException(e);
    }
  }

  /** Writes a nested message as a length-delimited field: tag, size, then its fields. */
  public void writeMessage(int field, LiteMessage message) {
    try {
      output.writeTag(field, WireFormat.WIRETYPE_LENGTH_DELIMITED);
      output.writeUInt32NoTag(message.getSerializedSize());
    } catch (IOException e) {
      throw new MessageWriteException(e);
    }
    message.writeTo(this);
  }
}
