/*
 * Reads and prints the "uuid:" name form; equality and hash use only the identifier after the
 * prefix, so the value works as a map key in DeviceRegistry.refresh.
 */
package unnamed;

/** A device's unique name, "uuid:<id>". */
public final class DeviceUuid {
  public final String identifier;

  public DeviceUuid(String identifier) {
    this.identifier = identifier;
  }

  /**
   * The prefix check is case-sensitive, and a missing prefix throws IllegalArgumentException.
   */
  public static DeviceUuid parse(String text) {
    if (!text.startsWith("uuid:")) {
      throw new IllegalArgumentException("Device id doesn't start with uuid: " + text);
    }
    return new DeviceUuid(text.substring("uuid:".length()));
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof DeviceUuid && ((DeviceUuid) other).identifier.equals(identifier);
  }

  @Override
  public int hashCode() {
    return identifier.hashCode();
  }

  @Override
  public String toString() {
    return "uuid:" + identifier;
  }
}
