/*
 * Converts a MAC address between bytes and colon-separated lowercase hex for the extension header.
 */
package unnamed;

/** Extension header with the MAC address of the interface a device was seen on, "aa:bb:..". */
public final class InterfaceMacHeader extends AbstractHeader {
  public InterfaceMacHeader(byte[] mac) {
    value = mac;
  }

  @Override
  public String getHeaderValue() {
    StringBuilder text = new StringBuilder();
    for (byte b : (byte[]) value) {
      if (text.length() > 0) {
        text.append(':');
      }
      // The mask makes a negative byte positive, so -1 prints as "ff".
      text.append(String.format("%02x", b & 0xff));
    }
    return text.toString();
  }

  @Override
  public void setHeaderValue(String headerValue) {
    String[] parts = headerValue.split(":");
    byte[] mac = new byte[parts.length];
    try {
      for (int i = 0; i < parts.length; i++) {
        // A part above ff keeps only its low byte, so "1ff" becomes 0xff.
        mac[i] = (byte) Integer.parseInt(parts[i], 16);
      }
    } catch (NumberFormatException e) {
      throw new HeaderFormatException("Invalid MAC header value: " + headerValue, e);
    }
    // The value is set only after every part parses, so bad input leaves the old value in place.
    value = mac;
  }
}
