package unnamed;

import android.net.Uri;
import android.provider.ContactsContract;

public final class ContactsUris {
    public static final Uri contentUri = ContactsContract.Contacts.CONTENT_URI;
}
