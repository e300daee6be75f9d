package unnamed;

/**
 * The context a request is handled in.
 */
public final class ContextHandler {
}
