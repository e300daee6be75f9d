package unnamed;

/** A message could not be written, e.g. the output ran out of space. */
public class WriteException extends RuntimeException {
  public WriteException(Throwable cause) {
    super(cause);
  }
}
