/*
 * Pairs a device UUID with a service type. parse splits at the first "::" and parses each side,
 * and toString joins them again.
 */
package unnamed;

/** A service's unique name, "uuid:<udn>::<service type>". */
public final class UniqueServiceName {
  public final DeviceUuid udn;
  public final ServiceType serviceType;

  public UniqueServiceName(DeviceUuid udn, ServiceType serviceType) {
    this.udn = udn;
    this.serviceType = serviceType;
  }

  public static UniqueServiceName parse(String text) {
    // Example: "uuid:abc::urn:x:service:y:1" splits at index 8 into "uuid:abc" and
    // "urn:x:service:y:1".
    int split = text.indexOf("::");
    if (split < 0) {
      throw new IllegalArgumentException("No '::' in service USN: " + text);
    }
    return new UniqueServiceName(
        DeviceUuid.parse(text.substring(0, split)), ServiceType.parse(text.substring(split + 2)));
  }

  @Override
  public String toString() {
    return udn + "::" + serviceType;
  }
}
