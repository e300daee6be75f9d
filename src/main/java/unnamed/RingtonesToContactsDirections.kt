package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welteria.topislamicringtone.R

/** Opens the contacts screen; fromMenu tells it the menu opened it. */
class RingtonesToContactsDirections(private val fromMenu: Boolean) : NavDirections {
    override fun getActionId() = R.id.ringtonesToContacts

    override fun getArguments() = Bundle().apply { putBoolean("fromMenu", fromMenu) }
}
