package unnamed;

/** The writer a message is handed, over protobuf's CodedOutputStream. */
public final class CodedOutputStream extends CodedWriter {
  public CodedOutputStream(com.google.protobuf.CodedOutputStream output) {
    super(output);
  }

  public static int computeStringSizeNoTag(String value) {
    return com.google.protobuf.CodedOutputStream.computeStringSizeNoTag(value);
  }
}
