package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Service host with a registry of remote devices and an executor for protocol tasks. */
public class DefaultServiceHost implements ServiceHost {
  public final DeviceRegistry registry = new DeviceRegistry();
  public final Configuration configuration;
  /** The headers of the latest notice recorded for each device, by device id. */
  public final Map<DeviceUuid, Map<HeaderType, List<AbstractHeader>>> recordedHeaders =
      new ConcurrentHashMap<>();

  public DefaultServiceHost(ProtocolExecutor executor) {
    configuration = new Configuration(executor);
  }

  public void recordHeaders(
      DiscoveredDevice device, Set<Map.Entry<HeaderType, List<AbstractHeader>>> headers) {
    Map<HeaderType, List<AbstractHeader>> copy = new LinkedHashMap<>();
    for (Map.Entry<HeaderType, List<AbstractHeader>> entry : headers) {
      copy.put(entry.getKey(), entry.getValue());
    }
    recordedHeaders.put(device.identity.deviceId, copy);
  }

  public static final class Configuration {
    public final ProtocolExecutor executor;

    public Configuration(ProtocolExecutor executor) {
      this.executor = executor;
    }
  }
}
