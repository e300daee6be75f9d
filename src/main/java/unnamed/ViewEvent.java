package unnamed;

import android.view.View;

import com.welteria.topislamicringtone.ContactsFragment;

/** A long click on a contact row; confirm says whether to ask about removing its ringtone. */
public final class ViewEvent {
    public final ContactsFragment owner;
    public final View view;
    public final int index;
    public final boolean confirm;

    public ViewEvent(ContactsFragment owner, View view, int index, boolean confirm) {
        this.owner = owner;
        this.view = view;
        this.index = index;
        this.confirm = confirm;
    }
}
