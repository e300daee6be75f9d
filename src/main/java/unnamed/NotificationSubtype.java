package unnamed;

/** The NTS of an SSDP notice: "ssdp:alive" or "ssdp:byebye". */
public enum NotificationSubtype {
  ALIVE,
  BYEBYE
}
