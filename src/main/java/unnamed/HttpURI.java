package unnamed;

/**
 * The URI of a request.
 */
public final class HttpURI {
    public final String path;

    public HttpURI(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return path;
    }
}
