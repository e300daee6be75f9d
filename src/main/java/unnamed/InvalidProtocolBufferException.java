package unnamed;

import java.io.IOException;

/** Input that is not a valid message. */
public class InvalidProtocolBufferException extends IOException {
  public InvalidProtocolBufferException(String message) {
    super(message);
  }
}
