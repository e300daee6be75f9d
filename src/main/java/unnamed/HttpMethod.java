package unnamed;

/**
 * HTTP methods.
 */
public enum HttpMethod {
    HEAD;

    /** Whether the method name is this method, in any case. */
    public boolean is(String method) {
        return name().equalsIgnoreCase(method);
    }
}
