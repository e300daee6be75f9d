/*
 * Unit tests for UPnP header parsing: a service USN header round-trips its text and exposes the
 * UDN identifier, malformed USN input raises HeaderFormatException carrying a cause, and the MX
 * seconds header reads differently for in-range, out-of-range and non-numeric text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import org.junit.Test;

public class UpnpHeadersTest {
  @Test
  public void serviceUsnParsesAndPrints() {
    ServiceUsnHeader header = new ServiceUsnHeader();
    header.setHeaderValue("uuid:tv-7::urn:schemas-upnp-org:service:RenderingControl:2");
    assertEquals("tv-7", ((UniqueServiceName) header.value).udn.identifier);
    assertEquals(
        "uuid:tv-7::urn:schemas-upnp-org:service:RenderingControl:2", header.getHeaderValue());
  }

  @Test
  public void badServiceUsnKeepsCause() {
    try {
      // A bare UDN with no "::" service-type part is the malformed input here.
      new ServiceUsnHeader().setHeaderValue("uuid:tv-7");
      fail();
    } catch (HeaderFormatException e) {
      assertNotNull(e.getCause());
    }
  }

  @Test
  public void mxSecondsKeepsRangeAndDefaultsOutside() {
    MxSecondsHeader mx = new MxSecondsHeader();
    assertEquals("3", mx.getString());
    mx.setString("120");
    assertEquals(120, mx.content);
    // 200 falls outside the accepted range, so content reverts to the default 3 rather than
    // throwing.
    mx.setString("200");
    assertEquals(3, mx.content);
  }

  @Test(expected = HeaderFormatException.class)
  public void mxSecondsRejectsText() {
    new MxSecondsHeader().setString("soon");
  }
}
