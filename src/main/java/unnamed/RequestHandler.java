package unnamed;

/**
 * Loads the requests of the kinds it can handle.
 */
public abstract class RequestHandler {
	public abstract boolean canHandle(Request request);

	public abstract RequestResult handle(Request request);
}
