package unnamed;

import android.os.Bundle;

/** The saved state of one owner: attached, then restored once. */
public final class StateControllerImpl {
    public final BackStackEntryParams owner;
    public final StateCallback onAttach;
    public boolean attached;
    public boolean restored;
    public Bundle restoredState;

    public StateControllerImpl(BackStackEntryParams owner, StateCallback onAttach) {
        this.owner = owner;
        this.onAttach = onAttach;
    }
}
