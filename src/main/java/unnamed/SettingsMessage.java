/*
 * Lite protocol-buffer style message with thirteen fields: ten ints, a string label, a long
 * timestamp and a boolean, numbered 1 to 13 on the wire. Each field is sized and written only when
 * it is not its default of zero, empty or false. dynamicMethod dispatches the generic operations
 * by ordinal: the default instance, merge, parse, a new instance, a builder, and a shared parser
 * created lazily. getSerializedSize caches its total in memoizedSize, and writeTo emits the same
 * fields in the same ascending order, so the sizing and writing code must change together.
 */
package unnamed;

import java.io.IOException;

public final class SettingsMessage extends LiteMessage {
  public int valueOne;

  public int valueTwo;

  public int valueThree;

  public String label_ = "";

  public int valueFour;

  public int valueFive;

  public int valueSix;

  public int valueSeven;

  public int valueEight;

  public int valueNine;

  public long timestamp;

  public boolean enabled;

  public int valueThirteen;

  @Override
  public final Object dynamicMethod(int method, Object arg0, Object arg1) {
    // TextOps maps the method code to an ordinal; case 3 returns null, and case 6 falls through to
    // the final return of the default instance.
    switch (TextOps.methodOrdinal(method)) {
      case 0:
        return DEFAULT_INSTANCE;
      case 1: {
        // Merge the non-default values of another message into this one.
        MergeVisitor visitor = (MergeVisitor) arg0;
        SettingsMessage other = (SettingsMessage) arg1;
        // Each visit passes both values with a non-zero flag for each, because this message treats
        // zero as unset and keeps no separate presence bit.
        valueOne = visitor.visitInt(valueOne, other.valueOne, valueOne != 0, other.valueOne != 0);
        valueTwo = visitor.visitInt(valueTwo, other.valueTwo, valueTwo != 0, other.valueTwo != 0);
        valueThree = visitor.visitInt(valueThree, other.valueThree, valueThree != 0, other.valueThree != 0);
        // The string visitor takes the presence flags before the values, the reverse of visitInt,
        // and an empty label counts as unset.
        label_ = visitor.visitString(!label_.isEmpty(), label_, !other.label_.isEmpty(), other.label_);
        valueFour = visitor.visitInt(valueFour, other.valueFour, valueFour != 0, other.valueFour != 0);
        valueFive = visitor.visitInt(valueFive, other.valueFive, valueFive != 0, other.valueFive != 0);
        valueSix = visitor.visitInt(valueSix, other.valueSix, valueSix != 0, other.valueSix != 0);
        valueSeven = visitor.visitInt(valueSeven, other.valueSeven, valueSeven != 0, other.valueSeven != 0);
        valueEight = visitor.visitInt(valueEight, other.valueEight, valueEight != 0, other.valueEight != 0);
        valueNine = visitor.visitInt(valueNine, other.valueNine, valueNine != 0, other.valueNine != 0);
        timestamp = visitor.visitLong(timestamp != 0L, timestamp, other.timestamp != 0L, other.timestamp);
        // For the boolean the value itself serves as its presence flag, so false cannot be told
        // apart from unset.
        enabled = visitor.visitBoolean(enabled, enabled, other.enabled, other.enabled);
        valueThirteen = visitor.visitInt(valueThirteen, other.valueThirteen, valueThirteen != 0, other.valueThirteen != 0);
        return this;
      }
      case 2: {
        // Read tagged fields until the end of input or an unknown field that cannot be skipped.
        CodedReader reader = (CodedReader) arg0;
        ExtensionLookup extensions = (ExtensionLookup) arg1;
        boolean done = false;
        while (!done) {
          try {
            // A tag is the field number shifted left three bits plus the wire type: 8 is field 1
            // as a varint (1<<3|0), 34 is field 4 length-delimited (4<<3|2), and 88 is field 11.
            int tag = reader.readTag();
            switch (tag) {
              // Tag 0 means the input has ended.
              case 0:
                done = true;
                break;
              case 8:
                valueOne = reader.readInt();
                break;
              case 16:
                valueTwo = reader.readInt();
                break;
              case 24:
                valueThree = reader.readInt();
                break;
              case 34:
                label_ = reader.readString();
                break;
              case 40:
                valueFour = reader.readInt();
                break;
              case 48:
                valueFive = reader.readInt();
                break;
              case 56:
                valueSix = reader.readInt();
                break;
              case 64:
                valueSeven = reader.readInt();
                break;
              case 72:
                valueEight = reader.readInt();
                break;
              case 80:
                valueNine = reader.readInt();
                break;
              case 88:
                timestamp = reader.readInt64();
                break;
              case 96:
                enabled = reader.readBool();
                break;
              case 104:
                valueThirteen = reader.readInt();
                break;
              default:
                // Unknown fields are skipped, which keeps parsing compatible with fields added
                // later; a false result from skipField ends the loop.
                if (!reader.skipField(tag)) {
                  done = true;
                }
                break;
            }
          } catch (InvalidMessageException e) {
            // dynamicMethod declares no checked exceptions, so parse errors are wrapped unchecked;
            // IO errors are first turned into InvalidMessageException with the same message.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(new InvalidMessageException(e.getMessage()));
          }
        }
        // The parsed values live in this instance; the method still returns DEFAULT_INSTANCE at
        // the end.
        break;
      }
      case 3:
        return null;
      case 4:
        return new SettingsMessage();
      case 5:
        return new SettingsMessageBuilder(DEFAULT_INSTANCE);
      case 6:
        break;
      case 7:
        // Double-checked locking on the volatile PARSER creates one shared parser even when
        // several threads make the first call at once.
        if (PARSER == null) {
          synchronized (SettingsMessage.class) {
            if (PARSER == null) {
              PARSER = new MessageParser(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      default:
        throw new UnsupportedOperationException();
    }
    return DEFAULT_INSTANCE;
  }

  @Override
  public final int getSerializedSize() {
    // -1 means not yet computed; a field changed after sizing would leave the cached value stale.
    int size = this.memoizedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if (valueOne != 0) {
      // Field numbers here must match the parse tags, e.g. field 1 with tag 8 and field 13 with
      // tag 104.
      size += CodedWriter.computeIntSize(1, valueOne);
    }
    if (valueTwo != 0) {
      size += CodedWriter.computeIntSize(2, valueTwo);
    }
    if (valueThree != 0) {
      size += CodedWriter.computeIntSize(3, valueThree);
    }
    if (!label_.isEmpty()) {
      // The string helpers take the value first and the field number second, the reverse of the
      // int helpers.
      size += CodedWriter.computeStringSize(label_, 4);
    }
    if (valueFour != 0) {
      size += CodedWriter.computeIntSize(5, valueFour);
    }
    if (valueFive != 0) {
      size += CodedWriter.computeIntSize(6, valueFive);
    }
    if (valueSix != 0) {
      size += CodedWriter.computeIntSize(7, valueSix);
    }
    if (valueSeven != 0) {
      size += CodedWriter.computeIntSize(8, valueSeven);
    }
    if (valueEight != 0) {
      size += CodedWriter.computeIntSize(9, valueEight);
    }
    if (valueNine != 0) {
      size += CodedWriter.computeIntSize(10, valueNine);
    }
    if (timestamp != 0L) {
      size += CodedWriter.computeInt64Size(11, timestamp);
    }
    if (enabled) {
      // A true boolean has a fixed encoded size, so only the field number is needed.
      size += CodedWriter.computeBoolSize(12);
    }
    if (valueThirteen != 0) {
      size += CodedWriter.computeIntSize(13, valueThirteen);
    }
    this.memoizedSize = size;
    return size;
  }

  @Override
  public final void writeTo(CodedWriter writer) throws MessageWriteException {
    // Writes exactly the fields that getSerializedSize counts, under the same default checks, so
    // the written length matches the cached size.
    if (valueOne != 0) {
      writer.writeInt(1, valueOne);
    }
    if (valueTwo != 0) {
      writer.writeInt(2, valueTwo);
    }
    if (valueThree != 0) {
      writer.writeInt(3, valueThree);
    }
    if (!label_.isEmpty()) {
      writer.writeString(label_, 4);
    }
    if (valueFour != 0) {
      writer.writeInt(5, valueFour);
    }
    if (valueFive != 0) {
      writer.writeInt(6, valueFive);
    }
    if (valueSix != 0) {
      writer.writeInt(7, valueSix);
    }
    if (valueSeven != 0) {
      writer.writeInt(8, valueSeven);
    }
    if (valueEight != 0) {
      writer.writeInt(9, valueEight);
    }
    if (valueNine != 0) {
      writer.writeInt(10, valueNine);
    }
    if (timestamp != 0L) {
      writer.writeInt64(11, timestamp);
    }
    if (enabled) {
      writer.writeBool(12, enabled);
    }
    if (valueThirteen != 0) {
      writer.writeInt(13, valueThirteen);
    }
  }

  /**
   * Built once and then made immutable; it is returned for ordinal 0 and serves as the prototype
   * for the builder and the parser.
   */
  public static final SettingsMessage DEFAULT_INSTANCE;
  static {
    SettingsMessage defaultInstance = new SettingsMessage();
    DEFAULT_INSTANCE = defaultInstance;
    defaultInstance.makeImmutable();
  }

  /**
   * Stays null until the first ordinal-7 call; it is volatile so the double-checked lock publishes
   * it fully built.
   */
  public static volatile MessageParser PARSER;
}
