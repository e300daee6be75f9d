/*
 * Writes a NotificationSubtype as "ssdp:" plus its lowercased constant name. Parsing tries each
 * constant's text in turn.
 */
package unnamed;

import java.util.Locale;

/** NTS header: the notification subtype, "ssdp:alive" or "ssdp:byebye". */
public final class NtsHeader extends AbstractHeader {
  public NtsHeader(NotificationSubtype subtype) {
    value = subtype;
  }

  @Override
  public String getHeaderValue() {
    return "ssdp:" + ((NotificationSubtype) value).name().toLowerCase(Locale.ROOT);
  }

  @Override
  public void setHeaderValue(String headerValue) {
    for (NotificationSubtype subtype : NotificationSubtype.values()) {
      // The match is exact and case-sensitive: "ssdp:alive" gives ALIVE, while "SSDP:ALIVE" or
      // padded text throws.
      if (("ssdp:" + subtype.name().toLowerCase(Locale.ROOT)).equals(headerValue)) {
        value = subtype;
        return;
      }
    }
    throw new HeaderFormatException("Invalid NTS header value: " + headerValue, null);
  }
}
