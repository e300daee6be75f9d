package unnamed;

/**
 * An HTTP request: a request with a method, a URI and a query.
 */
public interface HttpRequest extends ServletRequest {

    String getMethod();

    String getRequestURI();

    String getQueryString();
}
