package unnamed;

public abstract class SharedUtils {
    /** Lets the entry's view models read its saved state. */
    public static void attachOwner(BackStackEntryParams entry) {
        entry.savedStateHandlesEnabled = true;
    }
}
