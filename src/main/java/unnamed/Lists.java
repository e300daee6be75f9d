package unnamed;

import java.util.Collection;

public final class Lists {
    private Lists() {
    }

    /** The size of a collection, else the given default. */
    public static int sizeHint(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
