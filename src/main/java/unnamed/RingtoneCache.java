/*
 * Keeps static shared state: a CacheState and one TaskSpec list per application context. Each list
 * is created on first request under the shared lock.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The contacts screen's cache: ringtones queued per application, and when contacts were saved. */
public final class RingtoneCache {
    public static final Object lock = new Object();
    public static final CacheState state = new CacheState();
    private static final Map<Context, List<TaskSpec>> queues = new HashMap<>();

    public static List<TaskSpec> cacheFor(Context context) {
        synchronized (lock) {
            // Keying by the application context means that contexts of the same application share
            // one list.
            Context app = context.getApplicationContext();
            List<TaskSpec> queue = queues.get(app);
            if (queue == null) {
                queue = new ArrayList<>();
                queues.put(app, queue);
            }
            return queue;
        }
    }
}
