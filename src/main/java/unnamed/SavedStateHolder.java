package unnamed;

/** The saved state a back stack entry's view models read. */
public final class SavedStateHolder {
}
