package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Each child thread starts from a shallow copy of the parent's map, so later puts on either thread
 * stay local. Null is inherited as null.
 */
public final class InheritableMapThreadLocal extends InheritableThreadLocal {
    /** Gives the child thread its own copy of the parent's map. */
    @Override
    public final Object childValue(Object parentValue) {
        Map<String, String> map = (Map) parentValue;
        if (map == null) {
            return null;
        } else {
            return new HashMap<String, String>(map);
        }
    }
}
