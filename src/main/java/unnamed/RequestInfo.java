package unnamed;

/**
 * The request line and parameters of a request.
 */
public final class RequestInfo {
    public final String method;
    public final HttpURI uri;
    public final ParameterMap parameters;

    public RequestInfo(String method, HttpURI uri, ParameterMap parameters) {
        this.method = method;
        this.uri = uri;
        this.parameters = parameters;
    }
}
