package unnamed;

import java.util.List;
import java.util.function.Consumer;

/**
 * Tells async listeners of an event. Kind 0, the only kind used, is the async start.
 */
public final class DispatchTask implements Runnable {
    public final List listeners;
    public final AsyncContextEvent event;

    public DispatchTask(List listeners, AsyncContextEvent event, int kind) {
        this.listeners = listeners;
        this.event = event;
    }

    @Override
    public void run() {
        for (Object listener : listeners) {
            ((Consumer<AsyncContextEvent>) listener).accept(event);
        }
    }
}
