/*
 * Static list helpers: an index-overflow thrower, last-index lookup, list creation from varargs
 * and shrinking read-only lists to cheaper forms.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class CollectionsKt extends AbstractCollectionBase {

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static int getLastIndex(List list) {
        // An empty list gives -1, so a loop up to this bound runs zero times.
        return list.size() - 1;
    }

    public static List listOf(Object... elements) {
        // A non-empty argument gives a fixed-size Arrays.asList view backed by the varargs array.
        // No arguments give the shared EmptyList.INSTANCE.
        return (elements.length > 0 ? Arrays.asList(elements) : EmptyList.INSTANCE);
    }

    public static final List optimizeReadOnlyList(List list) {

        int size = list.size();
        // Size 0 gives EmptyList.INSTANCE, size 1 gives a singleton copy, and anything larger returns the
        // same list.
        return (size != 0) ? (size != 1) ? list : Collections.singletonList(list.get(0)) : EmptyList.INSTANCE;
    }
}
