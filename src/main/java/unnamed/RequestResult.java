package unnamed;

/**
 * What a RequestHandler loaded for a request.
 */
public final class RequestResult {
}
