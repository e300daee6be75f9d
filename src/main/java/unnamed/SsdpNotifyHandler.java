/*
 * Handles an incoming notification by building a device identity from the device id and the
 * max-age, location and interface MAC headers, then acting on the NTS header. An alive notice that
 * has a location and a max age is passed to registry.refresh. If refresh returns false, the
 * headers are recorded and a discovery task is queued on the host's executor. A byebye notice
 * removes the device from the registry under its write lock. A notice with no device id, or whose
 * identity makes DiscoveredDevice throw, is ignored.
 */
package unnamed;

import java.net.URL;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class SsdpNotifyHandler extends AsyncReceiver {

  public SsdpNotifyHandler(ServiceHost factory, IncomingMessage request) {
    super(factory, request);
  }

  @Override
  public final void handleEvent() {
    boolean isNotCached;
    DeviceIdentity identity;
    NotificationRequest notifyRequest = (NotificationRequest) this.request;
    // Without a device id there is nothing to identify, so the notice is dropped before any header
    // is read.
    if (notifyRequest.getDeviceId() == null) {
      return;
    }
    // Stays false and is passed as the second argument of the registry removal below.
    isNotCached = false;
    DiscoveredDevice device;
    MaxAgeHeader maxAgeHeader;
    Integer maxAgeSeconds;
    LocationHeader locationHeader;
    URL location;
    InterfaceMacHeader macHeader;
    // Each optional header yields null when it is absent. maxAgeSeconds and location are kept in
    // locals for the alive check below.
    identity =
        new DeviceIdentity(
            notifyRequest.getDeviceId(),
            (maxAgeSeconds =
                (maxAgeHeader = (MaxAgeHeader)
                            notifyRequest.headers.findHeader(HeaderType.MAX_AGE, MaxAgeHeader.class))
                    != null
                    ? (Integer) maxAgeHeader.value
                    : null),
            (location =
                    (locationHeader =
                                (LocationHeader)
                                    notifyRequest.headers.findHeader(HeaderType.LOCATION, LocationHeader.class))
                            != null
                        ? (URL) locationHeader.value
                        : null),
            (macHeader =
                        (InterfaceMacHeader)
                            notifyRequest.headers.findHeader(
                                HeaderType.EXT_IFACE_MAC, InterfaceMacHeader.class))
                != null
                ? (byte[]) macHeader.value
                : null,
            notifyRequest.localAddress);
    // DiscoveredDevice throws InvalidDeviceException for identities it rejects, and such notices
    // are dropped.
    try {
      device = new DiscoveredDevice(identity);
    } catch (InvalidDeviceException e) {
      return;
    }
    MessageHeaders headers = notifyRequest.headers;
    HeaderType nts = HeaderType.NTS;
    NtsHeader alive;
    if ((alive = (NtsHeader) headers.findHeader(nts, NtsHeader.class)) != null
        && alive.value.equals(NotificationSubtype.ALIVE)) {
      // An alive notification needs both a location and a max age
      if (
          location == null
              || maxAgeSeconds == null
                      ) {
        return;
      }
      DefaultServiceHost serviceHost;
      // When refresh returns true, handling stops here. Only when it returns false are the headers
      // recorded and a discovery task queued.
      if ((serviceHost = (DefaultServiceHost) this.host).registry.refresh(identity)) {
        return;
      }
      serviceHost.recordHeaders(device, notifyRequest.headers.headerMap.entrySet());
      // Discovery runs on the configured executor, so this handler returns without waiting for it.
      serviceHost.configuration.executor.execute(new DeviceDiscoveryTask(serviceHost, device));
    } else {
      // Reads the NTS header again. Only a BYEBYE value leads to removal; any other subtype, or no
      // header at all, does nothing.
      NtsHeader byeBye =
          (NtsHeader) notifyRequest.headers.findHeader(nts, NtsHeader.class);
      if (byeBye != null
          && byeBye.value.equals(NotificationSubtype.BYEBYE)) {
        DeviceRegistry registry = ((DefaultServiceHost) this.host).registry;
        ReentrantReadWriteLock lock = registry.lock;
        // The write lock is released in finally, so an exception from remove cannot leave it held.
        lock.writeLock().lock();
        try {
          registry.remoteDevices.remove(device, isNotCached);
        } finally {
          lock.writeLock().unlock();
        }
      }
    }
  }
}
