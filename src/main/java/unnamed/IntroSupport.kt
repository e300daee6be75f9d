package unnamed

import android.content.SharedPreferences
import android.view.View
import androidx.core.view.ViewCompat

/** Set once the app's background work has been scheduled, for the life of the process. */
object AppInit {
    var isInitialized = false
}

/**
 * The change stored when the intro finishes: optional permissions are not offered again, so a
 * later start with the required ones granted passes the intro by itself.
 */
class PreferenceUpdate(private val arity: Int, private val kind: Int) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putBoolean("optionalPermissions", false)
    }
}

/** Which window insets a view takes, as a WindowInsetsCompat.Type mask. */
class ViewTags(@JvmField val types: Int)

/** Pads the view's top by the system bars, keeping its height. */
fun View.setInsetsListener(tags: ViewTags) {
    val listener = TopPaddingInsetListener(this, -1, paddingTop)
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        listener.onApplyInsets(view, WindowInsetsWrapper(insets)).impl
    }
}
