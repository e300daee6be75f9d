/*
 * Stores an owner and a lifecycle state that starts at INITIALIZED. setCurrentState replaces the
 * state without checking order.
 */
package unnamed;

/** Holds the lifecycle state of its owner. */
public final class StateRegistry {
    public final BackStackEntryParams owner;
    public LifecycleState state = LifecycleState.INITIALIZED;

    public StateRegistry(BackStackEntryParams owner) {
        this.owner = owner;
    }

    public void setCurrentState(LifecycleState state) {
        this.state = state;
    }
}
