package unnamed;

/** The UPnP message headers that are read. */
public enum HeaderType {
  USN,
  NTS,
  MAX_AGE,
  LOCATION,
  EXT_IFACE_MAC
}
