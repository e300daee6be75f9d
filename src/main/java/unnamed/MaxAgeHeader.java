/*
 * Stores a cache lifetime in seconds as an Integer. It writes the value as "max-age=N" and reads
 * it back from header text with a regex.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** CACHE-CONTROL header: "max-age=<seconds>". */
public final class MaxAgeHeader extends AbstractHeader {
  private static final Pattern MAX_AGE = Pattern.compile("max-age\\s*=\\s*(\\d+)");

  public MaxAgeHeader(Integer seconds) {
    value = seconds;
  }

  @Override
  public String getHeaderValue() {
    return "max-age=" + value;
  }

  @Override
  public void setHeaderValue(String headerValue) {
    Matcher matcher = MAX_AGE.matcher(headerValue);
    // find searches anywhere in the text, so "public, max-age=60" yields 60.
    if (!matcher.find()) {
      throw new HeaderFormatException("Invalid max-age header value: " + headerValue, null);
    }
    value = Integer.valueOf(matcher.group(1));
  }
}
