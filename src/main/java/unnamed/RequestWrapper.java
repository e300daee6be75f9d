package unnamed;

/**
 * A request that wraps another request.
 */
public abstract class RequestWrapper implements ServletRequest {
    private final ServletRequest request;

    protected RequestWrapper(ServletRequest request) {
        this.request = request;
    }

    /** The wrapped request. */
    public ServletRequest getRequest() {
        return request;
    }
}
