/*
 * Holds the contacts screen's root view and finds its contacts list once, at construction, by
 * R.id.contacts_list.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welteria.topislamicringtone.R;

public final class FragmentContactsBinding {
    public final View root;
    public final RecyclerView contactsList;

    public FragmentContactsBinding(View root) {
        this.root = root;
        this.contactsList = root.findViewById(R.id.contacts_list);
    }
}
