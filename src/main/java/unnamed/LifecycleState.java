package unnamed;

/** Lifecycle states in the order a lifecycle advances through them. */
public enum LifecycleState {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
