package unnamed;

/** A message that writes its fields through a {@link CodedWriter}. */
public abstract class LiteMessage extends GeneratedMessage {
  public abstract void writeTo(CodedWriter writer) throws WriteException;

  @Override
  public void writeTo(CodedOutputStream output) {
    writeTo((CodedWriter) output);
  }
}
