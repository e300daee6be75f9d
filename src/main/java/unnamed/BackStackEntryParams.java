package unnamed;

import android.os.Bundle;

/** What a back stack entry is made from. */
public final class BackStackEntryParams {
    public final Destination destination;
    public final Bundle arguments;
    public final LifecycleState maxState;
    public final ModelStoreOwner viewModelStoreOwner;
    public final String id;
    public final Bundle savedState;
    /** Set once the entry's view models may read its saved state. */
    public boolean savedStateHandlesEnabled;

    public BackStackEntryParams(Destination destination, Bundle arguments, LifecycleState maxState,
            ModelStoreOwner viewModelStoreOwner, String id, Bundle savedState) {
        this.destination = destination;
        this.arguments = arguments;
        this.maxState = maxState;
        this.viewModelStoreOwner = viewModelStoreOwner;
        this.id = id;
        this.savedState = savedState;
    }
}
