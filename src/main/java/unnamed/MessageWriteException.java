package unnamed;

/** A field could not be written: what {@link CodedWriter} throws for protobuf's IOException. */
public class MessageWriteException extends WriteException {
  public MessageWriteException(Throwable cause) {
    super(cause);
  }
}
