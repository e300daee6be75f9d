package unnamed

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer

/**
 * The base of a view binding: maps the views tagged "binding_N" in a layout, watches the
 * ObservableValues registered in numbered slots, and rebinds on the main thread after a change.
 */
abstract class BindingBase(
    @JvmField val root: View,
    observableCount: Int,
    @Suppress("UNUSED_PARAMETER") bindingComponent: Any?,
) {
    private val slots = arrayOfNulls<SlotObserver>(observableCount)
    private var rebindPending = false

    abstract fun executeBindings()

    abstract fun hasPendingBindings(): Boolean

    /** Marks what a change in slot localFieldId makes dirty; true asks for a rebind. */
    abstract fun onFieldChange(localFieldId: Int, state: Int, obj: Any?): Boolean

    /** Views tagged "binding_N" go to index N; the others are left out. */
    protected fun mapViews(view: View, count: Int, includes: Any?): Array<Any?> {
        val views = arrayOfNulls<Any>(count)
        val tag = view.tag
        if (tag is String && tag.startsWith("binding_")) {
            tag.removePrefix("binding_").toIntOrNull()?.takeIf { it < count }?.let { views[it] = view }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                mapViews(view.getChildAt(i), count, includes).forEachIndexed { i2, found ->
                    if (found != null) views[i2] = found
                }
            }
        }
        return views
    }

    protected fun setRootTag(view: View) {
        view.tag = this
    }

    /** Watches the value in the slot, dropping what the slot watched before. */
    protected fun registerObservable(localFieldId: Int, observable: ObservableValue<*>?): Boolean {
        val current = slots[localFieldId]
        if (current?.source === observable) return false
        current?.let { it.source.removeObserver(it) }
        slots[localFieldId] = null
        if (observable != null) {
            val observer = SlotObserver(localFieldId, observable)
            slots[localFieldId] = observer
            observable.observeForever(observer)
            observer.registered = true
        }
        return true
    }

    /** Nothing listens to a binding's own properties here. */
    fun notifyPropertyChanged(fieldId: Int) {
    }

    fun requestRebind() {
        if (rebindPending) return
        rebindPending = true
        mainHandler.post { executePendingBindings() }
    }

    fun executePendingBindings() {
        rebindPending = false
        if (hasPendingBindings()) executeBindings()
    }

    private inner class SlotObserver(val slot: Int, val source: ObservableValue<*>) : Observer<Any?> {
        // observeForever hands over the current value at once; the pass that registered already read it.
        var registered = false

        override fun onChanged(value: Any?) {
            if (registered && onFieldChange(slot, 0, source)) requestRebind()
        }
    }

    private companion object {
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
