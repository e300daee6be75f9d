package unnamed;

/**
 * The server that connections belong to.
 */
public final class Server {
}
