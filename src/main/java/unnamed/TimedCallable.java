/*
 * Wraps a ResultTask and records a nanoTime start stamp right before delegating to it.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class TimedCallable implements Callable {
    public ResultTask callable;
    public Long startTime;

    @Override
    public final Object call() {
        // nanoTime is only meaningful as a difference from a later nanoTime reading, not as
        // wall-clock time.
        this.startTime = System.nanoTime();
        return (TaskResult) callable.call();
    }
}
