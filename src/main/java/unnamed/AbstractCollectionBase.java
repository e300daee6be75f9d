package unnamed;

import java.util.Collection;

public abstract class AbstractCollectionBase {
    /** Adds the task to the queue. */
    public static void submit(Collection queue, Object task) {
        queue.add(task);
    }
}
