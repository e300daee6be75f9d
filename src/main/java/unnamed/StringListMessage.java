/*
 * A protocol buffer message holding one repeated string field, number 1. dynamicMethod dispatches
 * on an operation id to return the default instance, merge through a visitor, parse from a coded
 * stream, freeze the list, create instances or builders, and lazily build a shared parser.
 * getSerializedSize and writeTo must agree: each string costs one tag byte plus its
 * length-prefixed bytes.
 */
package unnamed;

import java.io.IOException;

public final class StringListMessage extends GeneratedMessage {

    /**
     * Created on the first case 7 request using double-checked locking. It is volatile so a
     * published parser is seen fully built.
     */
    public static volatile Parser PARSER = null;
    public static final StringListMessage DEFAULT_INSTANCE;
    public ProtoList strings;

    static {
        // The shared default instance is made immutable during class loading.
        StringListMessage message = new StringListMessage();
        DEFAULT_INSTANCE = message;
        message.makeImmutable();
    }

    public StringListMessage() {
        super();
        strings = LazyProtoLists.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // Strings.methodIdOf maps the raw operation to the cases below. Any other id throws
        // UnsupportedOperationException.
        switch (Strings.methodIdOf(methodToInvoke)) {
            case 0: {
                return DEFAULT_INSTANCE;
            }
            case 1: {
                Visitor visitor = (Visitor) arg0;
                StringListMessage otherMessage = (StringListMessage) arg1;
                // The visitor combines this list with the other message's list, and the result
                // replaces this list.
                strings = visitor.visitList(strings, otherMessage.strings);
                return this;
            }
            case 2: {
                CodedInputStream codedInputStream = (CodedInputStream) arg0;
                ExtensionRegistry extensionRegistry = (ExtensionRegistry) arg1;
                while (true) {
                    try {
                        // Tag 0 marks the end of input. Tag 10 is field 1 with the
                        // length-delimited wire type. Other tags are skipped, and a false return
                        // from skipField ends the loop.
                        int tag = codedInputStream.readTag();
                        if (tag == 0) {
                            break;
                        }
                        if (tag != 10) {
                            if (codedInputStream.skipField(tag)) {
                                continue;
                            }
                            break;
                        }
                        String string = codedInputStream.readString();
                        // A list not marked mutable is replaced by a mutable copy before the first
                        // add.
                        if (!((MutableProtoList) strings).mutable) {
                            strings = mutableCopy(strings);
                        }
                        ((MutableProtoList) strings).add(string);
                    } catch (InvalidProtocolBufferException protocolBufferException) {
                        // Parse errors are rethrown unchecked. An IOException is first wrapped as
                        // an InvalidProtocolBufferException carrying its message.
                        throw new RuntimeException(protocolBufferException);
                    } catch (IOException ioException) {
                        throw new RuntimeException(new InvalidProtocolBufferException(ioException.getMessage()));
                    }
                }
                return DEFAULT_INSTANCE;
            }
            case 3: {
                ((MutableProtoList) strings).mutable = false;
                return null;
            }
            case 4:
                return new StringListMessage();
            case 5:
                return new Builder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (StringListMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new Parser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public int getSerializedSize() {
        // Any value other than -1 is treated as already computed and returned as is.
        int memoizedSerializedSize = this.memoizedSize;
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        int size = 0;
        for (int i = 0; i < strings.size(); i++) {
            size += CodedOutputStream.computeStringSizeNoTag((String) strings.get(i));
        }
        // Adds one byte per element for the field 1 tag. For "ab" and "c" the total is (1+2) +
        // (1+1) + 2 = 7 bytes.
        size += strings.size();
        this.memoizedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) {
        for (int i = 0; i < strings.size(); i++) {
            String str = (String) strings.get(i);
            // Each element is written as field 1 in list order, matching the size computed above.
            codedOutputStream.writeString(str, 1);
        }
    }
}
