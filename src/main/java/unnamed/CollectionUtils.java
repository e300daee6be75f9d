package unnamed;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** A set of the elements that keeps their order. */
    public static Set setOf(Object[] elements) {
        return new LinkedHashSet<>(Arrays.asList(elements));
    }
}
