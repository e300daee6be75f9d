package unnamed

import android.view.View
import android.widget.TextView

object RingtoneBindings {
    /** Shown only for a count above 0; a text view shows the number. */
    @JvmStatic fun bindCount(view: View, count: Int) {
        if (view is TextView) view.text = count.toString()
        view.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    /** Shown when the assigned sound is this song, known by its title or file name. */
    @JvmStatic fun bindAssignedIcon(view: View, title: String?, fileName: String?, assigned: String?) {
        val isThisSong = assigned != null && (assigned == title || assigned == fileName)
        view.visibility = if (isThisSong) View.VISIBLE else View.GONE
    }
}

object TextBindings {
    @JvmStatic fun setText(view: TextView, text: CharSequence?) {
        view.text = text
    }
}
