package unnamed;

import java.io.IOException;

/** Input that is not a valid message. */
public class InvalidMessageException extends IOException {
  public InvalidMessageException(String message) {
    super(message);
  }
}
