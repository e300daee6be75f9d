package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class DispatcherHolder {
    public static final DispatcherHolder DEFAULT = new DispatcherHolder();

    /** The returned step shows a string resource, formatted with the type's label, in a Snackbar. */
    public final Function1 showStep(View view, RingtoneType type) {
        return new MultiplexFunction(6, view, type);
    }
}
