package unnamed;

/** Handles one incoming message on behalf of a service host. */
public abstract class AsyncReceiver {
  public final ServiceHost host;
  public final IncomingMessage request;

  public AsyncReceiver(ServiceHost host, IncomingMessage request) {
    this.host = host;
    this.request = request;
  }

  public abstract void handleEvent();
}
