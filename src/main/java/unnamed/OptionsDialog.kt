package unnamed

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatDialog

/** The options a tapped row offers: set the song as ringtone, notification, alarm, or for a contact. */
class OptionsDialog(context: Context, binding: DialogBinding) : AppCompatDialog(context) {
    init {
        setContentView(binding.root)
    }
}

fun interface DialogCallback {
    fun onChoice(type: RingtoneType)
}

abstract class DialogBinding(root: View) : BindingBase(root, 0, null) {
    @JvmField var callback: DialogCallback? = null
}

/** Bit 8 marks a new callback; a pass with it hands each choice's button to the callback. */
class DialogBindingImpl(root: View) : DialogBinding(root) {
    @JvmField var dirtyFlags = 8L
    private val views = mapViews(root, 5, null)

    init {
        views.forEach { (it as View).tag = null }
        setRootTag(root)
        requestRebind()
    }

    override fun executeBindings() {
        val flags = synchronized(this) { dirtyFlags.also { dirtyFlags = 0L } }
        val callback = callback
        if (flags and 8L != 0L) {
            // Buttons 1 to 4 are ringtone, notification, alarm and contact.
            listOf(RingtoneType.DEFAULT, RingtoneType.NOTIFICATION, RingtoneType.ALARM, RingtoneType.CONTACT)
                .forEachIndexed { i, type ->
                    (views[i + 1] as View).setOnClickListener(callback?.let { chosen -> View.OnClickListener { chosen.onChoice(type) } })
                }
        }
    }

    override fun hasPendingBindings() = synchronized(this) { dirtyFlags != 0L }

    override fun onFieldChange(localFieldId: Int, state: Int, obj: Any?) = false
}
