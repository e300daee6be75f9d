package unnamed

import android.content.DialogInterface
import android.view.View
import androidx.lifecycle.viewModelScope
import com.welteria.topislamicringtone.ContactsFragment
import kotlinx.coroutines.launch

/**
 * The dialog's OK: removes the contact's own ringtone, then the screen reloads its contacts. index
 * is the contact's row.
 */
class RemoveRingtoneAction(
    private val owner: ContactsFragment,
    private val view: View,
    private val contact: ContactRef,
    val index: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        owner.viewModel.viewModelScope.launch {
            setDefaultRingtoneJob(view, contact, CompletionCallback { owner.refresh() })
        }
    }
}
