/*
 * Queries contacts sorted by display name, reads them on the Default dispatcher and posts the list
 * to host.contacts, or an empty list if either step fails, then posts per-group counts.
 */
package unnamed

import android.database.Cursor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadContactGroups(host: ContactsViewModel) {
    val application = host.application
    val cursorResult = queryContacts(application, ContactQuery.PROJECTION, sortOrder = "display_name ASC")
    val contactsResult = when (cursorResult) {
        is Success -> withContext(Dispatchers.Default) {
            readContacts(cursorResult.value as Cursor, application)
        }
        is Failure -> cursorResult
    }
    val contacts = when (contactsResult) {
        is Success -> ArrayList<ContactRef>().apply { addAll(contactsResult.value as List<ContactRef>) }
        is Failure -> ArrayList()
    }

    host.contacts.post(contacts)

    // Null or empty groups get no count entry; for example, groups A, A and null give {A=2}.
    val visibleContacts = contacts.filter { !it.group.isNullOrEmpty() }

    // Number of contacts per group
    val counts = visibleContacts.groupBy { it.group }.mapValues { it.value.size }

    host.groupCounts.post(counts)
}
