/*
 * Inserts the device under the registry's write lock, which DeviceRegistry.refresh also takes, so
 * an insertion and a refresh never interleave.
 */
package unnamed;

/** Adds a device announced alive to the host's registry. */
public final class DeviceDiscoveryTask implements Runnable {
  private final DefaultServiceHost host;
  private final DiscoveredDevice device;

  public DeviceDiscoveryTask(DefaultServiceHost host, DiscoveredDevice device) {
    this.host = host;
    this.device = device;
  }

  @Override
  public void run() {
    DeviceRegistry registry = host.registry;
    registry.lock.writeLock().lock();
    try {
      registry.remoteDevices.add(device);
    } finally {
      // This sits in finally so that an add that throws still releases the lock.
      registry.lock.writeLock().unlock();
    }
  }
}
