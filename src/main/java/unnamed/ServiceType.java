/*
 * Wraps a service type string that matches the urn pattern. parse throws IllegalArgumentException
 * on any mismatch, so every instance holds matching text, which toString returns.
 */
package unnamed;

import java.util.regex.Pattern;

/** A service type, "urn:<namespace>:service:<type>:<version>". */
public final class ServiceType {
  private static final Pattern FORMAT = Pattern.compile("urn:[^:]+:service:[^:]+:\\d+");
  private final String text;

  private ServiceType(String text) {
    this.text = text;
  }

  public static ServiceType parse(String text) {
    if (!FORMAT.matcher(text).matches()) {
      throw new IllegalArgumentException("Not a service type: " + text);
    }
    return new ServiceType(text);
  }

  @Override
  public String toString() {
    return text;
  }
}
