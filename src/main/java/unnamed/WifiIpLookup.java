/*
 * Zero-argument function over a WifiManager. Mode 0 returns the configured networks. Any other
 * mode wraps the device's current Wi-Fi address in an IpResult, and fails if Wi-Fi is switched
 * off.
 */
package unnamed;

import android.net.wifi.WifiManager;
import android.text.format.Formatter;

import java.net.InetAddress;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WifiIpLookup extends Lambda
  implements Function0 {
  
  public final int mode;
  
  public final WifiManager wifiManager;
 
  public WifiIpLookup(WifiManager wifiManager, int mode) {
    super(0);
    this.mode = mode;
    this.wifiManager = wifiManager;
  }
 
  @Override
  public final Object invoke() {
    try {
      WifiManager wifiManager = this.wifiManager;
      switch (this.mode) {
        case 0:
          return wifiManager.getConfiguredNetworks();
        default: {
          // Fail when Wi-Fi is switched off.
          if (!wifiManager.isWifiEnabled()) {
            throw new Exception();
          }
          // The int address is formatted as dotted text and then parsed back, so getByName
          // receives a literal address and does no name lookup.
          InetAddress address = InetAddress.getByName(Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress()));
          return new IpResult(address);
        }
      }
    } catch (Throwable thrown) {
      // Any failure, including the bare Exception above, escapes without being wrapped.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
