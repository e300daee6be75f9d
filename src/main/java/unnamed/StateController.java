package unnamed;

import android.os.Bundle;

/** Attaches an owner's saved state and restores it from a bundle. */
public final class StateController {
    public final StateControllerImpl impl;

    public StateController(StateControllerImpl impl) {
        this.impl = impl;
    }

    public void attach() {
        impl.attached = true;
    }

    public void restore(Bundle savedState) {
        if (impl.restored) {
            throw new IllegalStateException("Saved state was already restored.");
        }
        impl.restoredState = savedState;
        impl.restored = true;
    }
}
