package unnamed;

/** A remote device that fails validation. */
public class InvalidDeviceException extends Exception {
  public InvalidDeviceException(String message) {
    super(message);
  }
}
