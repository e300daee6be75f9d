package unnamed;

public abstract class SharedUtils {
    /** Lets the entry's view models read its saved state. */
    public static void attachOwner(BackStackEntryParams entry) {
        entry.savedStateHandlesEnabled = true;
    }

    /** Null-safe equals. */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
