package unnamed;

/** The reader a parse is handed, over protobuf's CodedInputStream. */
public final class CodedInputStream extends CodedReader {
  public CodedInputStream(com.google.protobuf.CodedInputStream input) {
    super(input);
  }
}
