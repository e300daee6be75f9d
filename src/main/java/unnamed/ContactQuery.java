package unnamed;

import android.provider.ContactsContract;

public final class ContactQuery {
    public static final String[] PROJECTION = {
        ContactsContract.Contacts._ID,
        ContactsContract.Contacts.DISPLAY_NAME,
        // The index letter the phone's own contacts list files the contact under.
        "phonebook_label",
        ContactsContract.Contacts.CUSTOM_RINGTONE,
    };
}
