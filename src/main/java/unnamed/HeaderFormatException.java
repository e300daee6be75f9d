package unnamed;

/** A header value that can't be parsed. */
public class HeaderFormatException extends RuntimeException {
  public HeaderFormatException(String message, Throwable cause) {
    super(message, cause);
  }
}
