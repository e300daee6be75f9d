package unnamed;

/**
 * One client connection of a server: its end point, its transport, the request it serves, the
 * response and the state of its channel.
 */
public class HttpConnection {
    public final Server server;
    public final EndPoint endPoint;
    public final HttpTransport transport;
    public final OutputBuffer response = new OutputBuffer();
    public final ChannelState channel = new ChannelState(this);
    public final Scope requestState = new Scope();
    public JettyRequest request;

    public HttpConnection(Server server, EndPoint endPoint, HttpTransport transport) {
        this.server = server;
        this.endPoint = endPoint;
        this.transport = transport;
    }

    public Server getServer() {
        return server;
    }

    /** Locks the request state; closing the returned scope unlocks it. */
    public Scope getRequestState() {
        requestState.lock();
        return requestState;
    }
}
