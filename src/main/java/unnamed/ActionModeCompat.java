package unnamed;

/** A contextual action mode. */
public abstract class ActionModeCompat {
}
