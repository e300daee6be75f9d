package unnamed;

/**
 * Whether a handler is running for the request of a channel.
 */
public enum DispatchState {
    IDLE,
    DISPATCHED
}
