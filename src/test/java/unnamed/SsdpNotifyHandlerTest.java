/*
 * Feeds SSDP NOTIFY messages, built from header objects, to SsdpNotifyHandler and inspects the
 * DefaultServiceHost's registry of remote devices. The host's executor runs each task at once and
 * also keeps it in queued, so the tests can count the tasks the handler starts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class SsdpNotifyHandlerTest {
  private static final String USN =
      "uuid:player-1::urn:schemas-upnp-org:service:AVTransport:1";
  private final List<Runnable> queued = new ArrayList<>();
  private final DefaultServiceHost host =
      new DefaultServiceHost(task -> {
        queued.add(task);
        task.run();
      });

  private void notify(NotificationSubtype nts, Integer maxAge, String location) throws Exception {
    ServiceUsnHeader usn = new ServiceUsnHeader();
    usn.setHeaderValue(USN);
    MessageHeaders headers = new MessageHeaders();
    headers.headerMap.put(HeaderType.USN, Collections.singletonList(usn));
    headers.headerMap.put(HeaderType.NTS, Collections.singletonList(new NtsHeader(nts)));
    if (maxAge != null) {
      headers.headerMap.put(HeaderType.MAX_AGE, Collections.singletonList(new MaxAgeHeader(maxAge)));
    }
    if (location != null) {
      headers.headerMap.put(
          HeaderType.LOCATION, Collections.singletonList(new LocationHeader(new URL(location))));
    }
    new SsdpNotifyHandler(host, new NotificationRequest(headers, null)).handleEvent();
  }

  private DiscoveredDevice device() {
    // Devices are keyed by the uuid part of the USN, player-1, without the service type.
    return host.registry.remoteDevices.devices.get(new DeviceUuid("player-1"));
  }

  @Test
  public void aliveRegistersThenRefreshes() throws Exception {
    notify(NotificationSubtype.ALIVE, 1800, "http://player.local/desc.xml");
    assertEquals(1, queued.size());
    assertEquals(1800, (int) device().identity.maxAgeSeconds);
    assertTrue(host.recordedHeaders.get(new DeviceUuid("player-1")).containsKey(HeaderType.NTS));

    notify(NotificationSubtype.ALIVE, 60, "http://player.local/desc.xml");
    // A second alive for a known device starts no new task but changes maxAgeSeconds in place,
    // from 1800 to 60.
    assertEquals(1, queued.size());
    assertEquals(60, (int) device().identity.maxAgeSeconds);
  }

  @Test
  public void byebyeRemoves() throws Exception {
    notify(NotificationSubtype.ALIVE, 1800, "http://player.local/desc.xml");
    notify(NotificationSubtype.BYEBYE, null, null);
    assertTrue(host.registry.remoteDevices.devices.isEmpty());
    // Removal must leave the registry's write lock released.
    assertFalse(host.registry.lock.isWriteLocked());
  }

  @Test
  public void aliveWithoutLocationIsIgnored() throws Exception {
    // Without a location, the announcement must be dropped before any task is queued.
    notify(NotificationSubtype.ALIVE, 1800, null);
    assertTrue(queued.isEmpty());
    assertTrue(host.registry.remoteDevices.devices.isEmpty());
  }
}
