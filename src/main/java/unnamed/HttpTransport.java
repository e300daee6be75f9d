package unnamed;

import java.nio.ByteBuffer;

/**
 * Writes responses of a connection to the client.
 */
public interface HttpTransport {

    void send(ResponseMetadataImpl info, ByteBuffer content, boolean complete);
}
