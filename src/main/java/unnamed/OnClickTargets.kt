package unnamed

import android.widget.EditText

// The targets of OnClickAction's other kinds; nothing in the app builds them yet.

abstract class ClearTextAction {
    @JvmField var editText: EditText? = null

    abstract fun refreshIcon()
}

fun interface ClickTarget {
    fun onClicked()
}

fun interface ClickHandler {
    fun handleClick()
}

abstract class PasswordToggle {
    @JvmField var textView: EditText? = null

    abstract fun refreshIcon()
}
