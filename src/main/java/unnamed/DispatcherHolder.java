package unnamed;

import android.view.View;

public final class DispatcherHolder {
    public static final DispatcherHolder DEFAULT = new DispatcherHolder();

    /** The returned step shows a string resource, formatted with the type's label, in a Snackbar. */
    public final Callback showStep(View view, RingtoneType type) {
        return new MultiplexFunction(6, view, type);
    }
}
