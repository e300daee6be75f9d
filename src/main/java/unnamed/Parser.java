package unnamed;

/** Parses messages of one type: a new message (kind 4) reads the input (kind 2) and is frozen. */
public class Parser {
  private final GeneratedMessage defaultInstance;

  public Parser(GeneratedMessage defaultInstance) {
    this.defaultInstance = defaultInstance;
  }

  public GeneratedMessage parsePartialFrom(CodedReader input, ExtensionRegistry extensions) {
    GeneratedMessage message = (GeneratedMessage) defaultInstance.dynamicMethod(4, null, null);
    message.dynamicMethod(2, input, extensions);
    message.makeImmutable();
    return message;
  }
}
