package unnamed;

import java.net.InetAddress;

/** A message received on a local address, with its parsed headers. */
public class IncomingMessage {
  public final MessageHeaders headers;
  public final InetAddress localAddress;

  public IncomingMessage(MessageHeaders headers, InetAddress localAddress) {
    this.headers = headers;
    this.localAddress = localAddress;
  }
}
