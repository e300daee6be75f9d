package unnamed;

/** A remote device, known by its latest identity. */
public final class DiscoveredDevice {
  public DeviceIdentity identity;

  public DiscoveredDevice(DeviceIdentity identity) throws InvalidDeviceException {
    if (identity.deviceId.identifier.isEmpty()) {
      throw new InvalidDeviceException("Device has an empty id");
    }
    this.identity = identity;
  }
}
