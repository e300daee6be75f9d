package unnamed;

import java.net.InetSocketAddress;

/**
 * The network end of a connection.
 */
public interface EndPoint {

    /** The client's address, or null when not known. */
    InetSocketAddress getRemoteAddress();
}
