/*
 * Checked IOException subtype that carries only a message.
 */
package unnamed;

import java.io.IOException;

public final class FetchException extends IOException {
  public FetchException(String message) {
    super(message);
  }
}
