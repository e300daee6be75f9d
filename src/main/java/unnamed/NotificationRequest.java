package unnamed;

import java.net.InetAddress;

/** An SSDP NOTIFY request. */
public class NotificationRequest extends IncomingMessage {
  public NotificationRequest(MessageHeaders headers, InetAddress localAddress) {
    super(headers, localAddress);
  }

  /** The device id of the service USN header, or null without one. */
  public DeviceUuid getDeviceId() {
    ServiceUsnHeader usn =
        (ServiceUsnHeader) headers.findHeader(HeaderType.USN, ServiceUsnHeader.class);
    return usn != null ? ((UniqueServiceName) usn.value).udn : null;
  }
}
