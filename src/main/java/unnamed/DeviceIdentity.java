/*
 * The fields are final, so DeviceRegistry.refresh replaces a device's identity as a whole, and
 * DiscoveredDevice rejects an identity whose deviceId identifier is empty.
 */
package unnamed;

import java.net.InetAddress;
import java.net.URL;

/** What a notice tells of a remote device. Absent headers are null. */
public final class DeviceIdentity {
  public final DeviceUuid deviceId;
  /**
   * This is boxed so that an absent max-age header stays null rather than becoming zero.
   */
  public final Integer maxAgeSeconds;
  public final URL location;
  public final byte[] interfaceMac;
  public final InetAddress localAddress;

  public DeviceIdentity(
      DeviceUuid deviceId,
      Integer maxAgeSeconds,
      URL location,
      byte[] interfaceMac,
      InetAddress localAddress) {
    this.deviceId = deviceId;
    this.maxAgeSeconds = maxAgeSeconds;
    this.location = location;
    this.interfaceMac = interfaceMac;
    this.localAddress = localAddress;
  }
}
