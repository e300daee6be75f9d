/*
 * Lite protobuf message with an int64 field 1 and a repeated message field 2. Its single
 * dynamicMethod dispatches on an operation index to return the default instance, merge, parse,
 * freeze, create, give a builder or give the parser. The shared DEFAULT_INSTANCE is frozen at
 * class load, and PARSER is created lazily from it. The size is computed once and cached in
 * memoizedSize, and writeTo emits the fields in the same order and under the same conditions as
 * that size calculation.
 */
package unnamed;

import java.io.IOException;

public final class LongListMessage extends LiteMessage {
  /**
   * Volatile, so the double-checked creation in case 7 publishes a fully built parser to other
   * threads.
   */
  public static volatile MessageParser PARSER;
  public static final LongListMessage DEFAULT_INSTANCE;
  public long timestamp;
  /**
   * Starts as the shared empty list, which must not be added to; parsing swaps in a mutable copy
   * before the first add.
   */
  public MessageList items = ProtoArrayList.EMPTY_LIST;

  static {
    DEFAULT_INSTANCE = new LongListMessage();
    DEFAULT_INSTANCE.makeImmutable();
  }

  @Override
  public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
    switch (MethodKinds.indexOf(methodToInvoke))
     {
      case 0:
        return DEFAULT_INSTANCE;
      case 1:
        {
          MergeVisitor visitor = (MergeVisitor) arg0;
          LongListMessage other = (LongListMessage) arg1;
          // Passes presence flags that treat zero as unset, so the visitor can tell a real
          // timestamp from the default.
          this.timestamp =
              visitor.visitLong(
                  timestamp != 0L, timestamp, other.timestamp != 0L, other.timestamp);
          this.items = visitor.visitList(this.items, other.items);
          return this;
        }
      case 2:
          {
            CodedReader input = (CodedReader) arg0;
            ExtensionRegistry extensionRegistry = (ExtensionRegistry) arg1;
            boolean done = false;
            while (!done) {
              try {
                int tag = input.readTag();
                // Each tag is field number times 8 plus wire type. So 8 is field 1 as a varint
                // (1*8+0), 18 is field 2 length-delimited (2*8+2), and 0 means the input has
                // ended.
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  case 8:
                    this.timestamp = input.readInt64();
                    break;
                  case 18:
                    // A frozen list, whether the shared empty list or one frozen by case 3, is
                    // replaced by a mutable copy before anything is added.
                    if (!((AbstractProtoList) items).mutable) {
                      this.items = LiteMessage.mutableCopy(items);
                    }
                    ItemMessage item =
                        (ItemMessage)
                            input.readMessage(
                                ItemMessage.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                    ((AbstractProtoList) items).add(item);
                    break;
                  default:
                    // Unknown fields are skipped; end of input stops parsing
                    if (!input.skipField(tag)) done = true;
                    break;
                }
              } catch (ProtoParseException e) {
                // Parse errors are rethrown unchecked because dynamicMethod declares no exceptions.
                throw new RuntimeException(e);
              } catch (IOException e) {
                throw new RuntimeException(new ProtoParseException(e.getMessage()));
              }
            }
            break;
          }
      case 3:
        {
          ((AbstractProtoList) items).mutable = false;
          return null;
        }
      case 4:
        {
          return new LongListMessage();
        }
      case 5:
        {
          return new LongListMessageBuilder(DEFAULT_INSTANCE);
        }
      case 6:
        {
          break;
        }
      case 7:
        {
          // The unsynchronized first read keeps the common path lock-free. The second check inside
          // the lock stops two threads from each creating a parser.
          if (PARSER == null) {
            synchronized (LongListMessage.class) {
              if (PARSER == null) {
                PARSER = new MessageParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      default:
        {
          throw new UnsupportedOperationException();
        }
    }
    // Parsing (case 2) and case 6 break out of the switch and return the default instance here.
    return DEFAULT_INSTANCE;
  }

  @Override
  public final int getSerializedSize() {
    int size = this.memoizedSize;
    // -1 means the size has not been computed yet. After the first call the cached size is reused,
    // so the fields must not change once it is taken.
    if (size != -1) {
      return size;
    } else {
      int i = 0;
      size = 0;
      // A zero timestamp is neither counted here nor written by writeTo, so the size and the
      // output agree.
      if (timestamp != 0) {
        size = CodedWriter.computeInt64Size(1, timestamp);
      }
      for (; i < items.size(); ++i) {
        size += CodedWriter.computeMessageSize(2, (LiteMessage) items.get(i));
      }
      this.memoizedSize = size;
      return size;
    }
  }

  @Override
  public final void writeTo(CodedWriter output) throws WriteException {
    if (this.timestamp != 0) {
      output.writeInt64(1, this.timestamp);
    }
    for (int i = 0; i < this.items.size(); ++i) {
      output.writeMessage(2, (LiteMessage) this.items.get(i));
    }
  }
}
