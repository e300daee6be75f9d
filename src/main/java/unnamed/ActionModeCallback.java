package unnamed;

/** Hears an action mode's events. */
public interface ActionModeCallback {
}
