package unnamed

import android.app.Application
import android.content.Context
import android.database.Cursor
import android.provider.ContactsContract
import androidx.lifecycle.AndroidViewModel

class ContactsViewModel(@JvmField val application: Application) : AndroidViewModel(application) {
    val contacts = StateHolder<List<ContactRef>>()
    val groupCounts = StateHolder<Map<String?, Int>>()
}

/** Queries the phone's contacts; no cursor gives a Failure. */
fun queryContacts(context: Context, projection: Array<String>, sortOrder: String?): OperationResult<Cursor> {
    val cursor = context.contentResolver.query(ContactsContract.Contacts.CONTENT_URI, projection, null, null, sortOrder)
    return if (cursor != null) Success(cursor) else Failure(PermissionError.NO_CURSOR)
}

/** Reads every row of a cursor over ContactQuery.PROJECTION, then closes it. */
fun readContacts(cursor: Cursor, context: Context): OperationResult<List<ContactRef>> =
    cursor.use {
        val contacts = ArrayList<ContactRef>()
        while (it.moveToNext()) {
            contacts.add(
                // Columns in ContactQuery.PROJECTION's order: id, name, phonebook label, ringtone.
                ContactRef(it.getInt(0), it.getString(1), it.getString(2), it.getString(3)),
            )
        }
        Success(contacts)
    }
