/*
 * Round-trips hand-built messages through the project's CodedOutputStream and CodedInputStream
 * wrappers around the protobuf library streams. write sizes a buffer from getSerializedSize and
 * fills it. parse fetches each type's parser through dynamicMethod and reads the bytes back. The
 * tests compare raw bytes and field values on both sides, and check unknown-field skipping and
 * merging. The last tests check that lists frozen by parsing, and the shared empty lists, are
 * copied rather than changed when more data is merged or parsed in.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;

public class ProtoMessagesTest {
  /**
   * The buffer is exactly the size the message reports, and checkNoSpaceLeft throws if writeTo
   * fills less of it. Every call therefore also checks that getSerializedSize agrees with what is
   * written.
   */
  private static byte[] write(GeneratedMessage message) {
    byte[] bytes = new byte[message.getSerializedSize()];
    com.google.protobuf.CodedOutputStream output =
        com.google.protobuf.CodedOutputStream.newInstance(bytes);
    message.writeTo(new CodedOutputStream(output));
    output.checkNoSpaceLeft();
    return bytes;
  }

  private static CodedInputStream reader(byte[] bytes) {
    return new CodedInputStream(com.google.protobuf.CodedInputStream.newInstance(bytes));
  }

  private static GeneratedMessage parse(GeneratedMessage defaultInstance, byte[] bytes) {
    // The object dynamicMethod returns for 7 must be the very parser getParserForType gives.
    // Parsing then uses a fresh, empty ExtensionRegistry.
    Parser parser = (Parser) defaultInstance.dynamicMethod(7, null, null);
    assertSame(parser, defaultInstance.getParserForType());
    return parser.parsePartialFrom(reader(bytes), new ExtensionRegistry());
  }

  @Test
  public void settingsRoundTrip() {
    SettingsMessage message = new SettingsMessage();
    message.valueOne = 1;
    message.label_ = "ab";
    message.timestamp = 1_700_000_000_000L;
    message.enabled = true;
    message.valueThirteen = -5;
    byte[] bytes = write(message);
    // Fields holding their defaults (valueTwo, valueThree) are left out.
    assertArrayEquals(new byte[] {8, 1, 34, 2, 'a', 'b'}, Arrays.copyOf(bytes, 6));

    SettingsMessage parsed = (SettingsMessage) parse(SettingsMessage.DEFAULT_INSTANCE, bytes);
    assertEquals("ab", parsed.label_);
    assertEquals(1_700_000_000_000L, parsed.timestamp);
    assertEquals(-5, parsed.valueThirteen);
    // Writing the parsed message again must give the same bytes, so parsing lost none of the set
    // fields, the negative valueThirteen included.
    assertArrayEquals(bytes, write(parsed));
  }

  @Test
  public void longListRoundTrip() {
    LongListMessage message = new LongListMessage();
    message.timestamp = 5;
    message.items = new MutableProtoList(Arrays.asList(new ItemMessage(), new ItemMessage()));
    byte[] bytes = write(message);
    assertArrayEquals(new byte[] {8, 5, 18, 0, 18, 0}, bytes);

    LongListMessage parsed = (LongListMessage) parse(LongListMessage.DEFAULT_INSTANCE, bytes);
    assertEquals(5, parsed.timestamp);
    assertEquals(2, parsed.items.size());
    assertTrue(parsed.items.get(1) instanceof ItemMessage);
  }

  @Test
  public void stringListRoundTrip() {
    StringListMessage message = new StringListMessage();
    message.strings = new MutableProtoList(Arrays.asList("ab", "c"));
    byte[] bytes = write(message);
    assertArrayEquals(new byte[] {10, 2, 'a', 'b', 10, 1, 'c'}, bytes);

    StringListMessage parsed = (StringListMessage) parse(StringListMessage.DEFAULT_INSTANCE, bytes);
    assertEquals(Arrays.asList("ab", "c"), parsed.strings);
  }

  @Test
  public void unknownFieldsAreSkipped() throws Exception {
    // The buffer is larger than needed; only the bytes actually written are kept as input.
    byte[] bytes = new byte[32];
    com.google.protobuf.CodedOutputStream output =
        com.google.protobuf.CodedOutputStream.newInstance(bytes);
    output.writeString(20, "skip");
    output.writeInt32(1, 7);
    output.writeFixed64(21, 99);
    output.writeString(1, "kept");
    byte[] input = Arrays.copyOf(bytes, output.getTotalBytesWritten());

    // Field 1 appears twice with different kinds, an int32 and a string. Each message type keeps
    // only the entry that fits its own field 1 and skips the other, along with fields 20 and 21,
    // which neither knows.
    assertEquals(7, ((SettingsMessage) parse(SettingsMessage.DEFAULT_INSTANCE, input)).valueOne);
    StringListMessage strings = (StringListMessage) parse(StringListMessage.DEFAULT_INSTANCE, input);
    assertEquals(Arrays.asList("kept"), strings.strings);
  }

  @Test
  public void mergeTakesTheOtherValuesThatAreSet() {
    SettingsMessage message = new SettingsMessage();
    message.valueOne = 1;
    message.valueTwo = 2;
    message.label_ = "mine";
    message.enabled = true;
    SettingsMessage other = new SettingsMessage();
    other.valueTwo = 5;
    other.timestamp = 9;
    // The merge leaves valueOne, label_ and enabled alone because other holds defaults there. It
    // takes valueTwo and timestamp, which other has set, so the result is 1, 5, mine, true and 9.
    message.dynamicMethod(1, new MergeVisitor(), other);
    assertEquals(1, message.valueOne);
    assertEquals(5, message.valueTwo);
    assertEquals("mine", message.label_);
    assertTrue(message.enabled);
    assertEquals(9, message.timestamp);

    // A frozen list is copied before the other's elements are added.
    StringListMessage strings = (StringListMessage) parse(
        StringListMessage.DEFAULT_INSTANCE, new byte[] {10, 1, 'a'});
    ProtoList frozen = strings.strings;
    StringListMessage more = new StringListMessage();
    more.strings = new MutableProtoList(Arrays.asList("b"));
    strings.dynamicMethod(1, new MergeVisitor(), more);
    assertEquals(Arrays.asList("a", "b"), strings.strings);
    assertEquals(Arrays.asList("a"), frozen);
  }

  @Test
  public void parseCopiesFrozenAndSharedEmptyLists() {
    byte[] oneItem = {18, 0};
    LongListMessage message = (LongListMessage) parse(LongListMessage.DEFAULT_INSTANCE, oneItem);
    MessageList frozen = message.items;
    // Parsing a second item into the already parsed message must build a new list of two. The
    // frozen list stays at one item and the shared ProtoArrayList.EMPTY_LIST stays empty.
    message.dynamicMethod(2, reader(oneItem), new ExtensionRegistry());
    assertEquals(2, message.items.size());
    assertEquals(1, frozen.size());
    assertEquals(0, ProtoArrayList.EMPTY_LIST.size());

    StringListMessage strings = (StringListMessage) parse(
        StringListMessage.DEFAULT_INSTANCE, new byte[] {10, 1, 'a'});
    assertEquals(Arrays.asList("a"), strings.strings);
    // Parsing a string into a message must not have added it to the shared LazyProtoLists.EMPTY.
    assertTrue(LazyProtoLists.EMPTY.isEmpty());
  }
}
