package unnamed;

/**
 * The handle of a request whose handling went asynchronous.
 */
public interface AsyncContext {
}
