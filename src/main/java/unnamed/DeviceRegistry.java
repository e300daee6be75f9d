package unnamed;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/** The remote devices known to a service host. */
public final class DeviceRegistry {
  public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
  public final RemoteDeviceStore remoteDevices = new RemoteDeviceStore();

  /** Renews a known device with a fresh identity; false when the device is unknown. */
  public boolean refresh(DeviceIdentity identity) {
    lock.writeLock().lock();
    try {
      DiscoveredDevice device = remoteDevices.devices.get(identity.deviceId);
      if (device == null) {
        return false;
      }
      device.identity = identity;
      return true;
    } finally {
      lock.writeLock().unlock();
    }
  }
}
