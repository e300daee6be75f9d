package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The remote devices of a registry, by device id. The registry's lock guards it. */
public final class RemoteDeviceStore {
  public final Map<DeviceUuid, DiscoveredDevice> devices = new LinkedHashMap<>();

  public void add(DiscoveredDevice device) {
    devices.put(device.identity.deviceId, device);
  }

  /** Removes the device; true when it was known. */
  public boolean remove(DiscoveredDevice device, boolean shuttingDown) {
    return devices.remove(device.identity.deviceId) != null;
  }
}
