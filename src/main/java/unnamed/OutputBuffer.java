package unnamed;

/**
 * The response of a connection. It is committed once its head has gone out.
 */
public final class OutputBuffer {
    public boolean committed;

    public boolean isCommitted() {
        return committed;
    }
}
