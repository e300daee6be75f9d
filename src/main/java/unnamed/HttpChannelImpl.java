package unnamed;

import java.nio.ByteBuffer;

/**
 * A connection that sends responses through its transport.
 */
public class HttpChannelImpl extends HttpConnection {
    /** Set while the client waits for a 100 Continue before sending the body. */
    public boolean expect100;

    public HttpChannelImpl(Server server, EndPoint endPoint, HttpTransport transport) {
        super(server, endPoint, transport);
    }

    /**
     * Sends a response head with its content. Returns false, sending nothing, when the response
     * is already committed.
     */
    public boolean send(ResponseMetadataImpl info, ByteBuffer content, boolean complete) {
        if (response.isCommitted()) {
            return false;
        }
        transport.send(info, content, complete);
        return true;
    }
}
