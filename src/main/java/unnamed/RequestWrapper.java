package unnamed;

/**
 * A request that wraps another request.
 */
public abstract class RequestWrapper implements ServletRequest {
}
