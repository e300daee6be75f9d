package unnamed;

/**
 * The async state of the request of a channel.
 */
public enum AsyncState {
    NOT_ASYNC,
    STARTED,
    EXPIRING
}
