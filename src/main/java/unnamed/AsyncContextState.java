package unnamed;

/**
 * The async context of a request, bound to the state of its channel.
 */
public final class AsyncContextState implements AsyncContext {
    public ChannelState channel;
}
