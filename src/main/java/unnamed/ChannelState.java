package unnamed;

import java.util.ArrayList;

/**
 * The dispatch and async state of a connection's request. Read and changed under the
 * connection's request-state scope.
 */
public final class ChannelState {
    public static final Logger log = Log.getLogger(ChannelState.class.getName());

    public final HttpConnection channel;
    public DispatchState dispatchState = DispatchState.IDLE;
    public AsyncState asyncState = AsyncState.NOT_ASYNC;
    public AsyncContextEvent event;
    /** Async listeners waiting for the next async start, or null when none. */
    public ArrayList listeners;

    public ChannelState(HttpConnection channel) {
        this.channel = channel;
    }

    public String getStatusString() {
        return "s=" + dispatchState + " as=" + asyncState;
    }

    public void debug() {
        log.debug("startAsync " + getStatusString());
    }

    /** Runs a task for an async event. */
    public void runAsync(AsyncContextEvent event, Runnable task) {
        task.run();
    }
}
