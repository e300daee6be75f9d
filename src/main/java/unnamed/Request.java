package unnamed;

/**
 * A request for a RequestHandler to load.
 */
public final class Request {
}
