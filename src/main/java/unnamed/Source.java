package unnamed;

import android.view.View;

import com.welteria.topislamicringtone.ContactsFragment;

/** Where a contact row's long click comes from: the screen, the row's view, contact and position. */
public final class Source {
    public final ContactsFragment owner;
    public final View view;
    public final ContactRef contact;
    public final int index;

    public Source(ContactsFragment owner, View view, ContactRef contact, int index) {
        this.owner = owner;
        this.view = view;
        this.contact = contact;
        this.index = index;
    }
}
