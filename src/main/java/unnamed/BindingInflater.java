package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class BindingInflater {
    private BindingInflater() {
    }

    /** Inflates the layout and binds its views; fragment_contacts is the one layout bound here. */
    public static Object inflate(int layoutId, LayoutInflater inflater, ViewGroup parent) {
        return new FragmentContactsBinding(inflater.inflate(layoutId, parent, false));
    }
}
