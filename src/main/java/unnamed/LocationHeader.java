/*
 * Stores the header's value as a java.net.URL. getHeaderValue prints it with toString, and
 * setHeaderValue parses text, wrapping a malformed URL in HeaderFormatException.
 */
package unnamed;

import java.net.MalformedURLException;
import java.net.URL;

/** LOCATION header: the URL of a device's description. */
public final class LocationHeader extends AbstractHeader {
  public LocationHeader(URL location) {
    value = location;
  }

  @Override
  public String getHeaderValue() {
    return value.toString();
  }

  @Override
  public void setHeaderValue(String headerValue) {
    try {
      value = new URL(headerValue);
    } catch (MalformedURLException e) {
      throw new HeaderFormatException("Invalid location header value: " + headerValue, e);
    }
  }
}
