/*
 * Inflates fragment_ringtones with no parent and gives its list a vertical LinearLayoutManager
 * before returning it, so callers get a list ready for an adapter.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welteria.topislamicringtone.R

/** The list screen's views (fragment_ringtones). */
class FragmentRingtonesBinding private constructor(val root: View) {
    /**
     * The !! throws at construction if the layout has no recyclerView id.
     */
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)!!

    companion object {
        fun inflate(inflater: LayoutInflater) =
            FragmentRingtonesBinding(inflater.inflate(R.layout.fragment_ringtones, null)).apply {
                recyclerView.layoutManager = LinearLayoutManager(root.context)
            }
    }
}
