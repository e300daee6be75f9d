/*
 * Filters a map of songs into the list a RecyclerView shows, and binds each shown song to a
 * RingtoneItemBinding row. Each setter stores one filter input and calls refresh, which rebuilds
 * shown from all inputs and redraws every row, so the setters can be called in any order. The view
 * model is read from the enclosing RingtonesFragment when the adapter is attached. Until then, any
 * non-empty category list hides every song.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.findFragment
import androidx.recyclerview.widget.RecyclerView
import com.welteria.topislamicringtone.R
import com.welteria.topislamicringtone.RingtonesFragment

/** The list's rows: one RingtoneItemBinding per row, showing the songs the filter keeps. */
class RingtonesAdapter : RecyclerView.Adapter<RingtonesAdapter.Row>() {
    class Row(val binding: RingtoneItemBinding) : RecyclerView.ViewHolder(binding.root)

    private var songs: Map<String, Song> = emptyMap()
    private var categories: List<RingtoneType> = emptyList()
    private var query = ""
    private var favOnly = false
    private var shown: List<Song> = emptyList()
    private var viewModel: RingtoneViewModel? = null

    fun submitSongs(songs: Map<String, Song>) {
        this.songs = songs
        refresh()
    }

    fun submitCategories(categories: List<RingtoneType>) {
        this.categories = categories
        refresh()
    }

    fun setQuery(query: String) {
        this.query = query
        refresh()
    }

    fun setFavOnly(favOnly: Boolean) {
        this.favOnly = favOnly
        refresh()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        viewModel = recyclerView.findFragment<RingtonesFragment>().viewModel
        refresh()
    }

    // No categories keep every song; otherwise a song must be the phone's sound of one of them.
    private fun refresh() {
        val model = viewModel
        // Example: with no categories, query "adh" and favOnly false, a song titled "Adhan" is
        // kept whatever its enabled flag.
        shown = songs.values.filter { song ->
            (!favOnly || song.enabled) && song.title.contains(query, ignoreCase = true) &&
                (categories.isEmpty() || categories.any { model?.matchesCategory(it, song) == true })
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = shown.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row {
        val fragment = parent.findFragment<RingtonesFragment>()
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ringtone, parent, false)
        // Each row shares the fragment's view model, holder, progress and completion callback,
        // which are read once when the row is created.
        val binding = RingtoneItemBinding(view).apply {
            viewModel = fragment.viewModel
            fragmentHolder = fragment.holder
            progressHolder = fragment.playerViewModel.progress
            completionCallback = fragment.completionCallback
        }
        return Row(binding)
    }

    override fun onBindViewHolder(holder: Row, position: Int) {
        val binding = holder.binding
        binding.ringtone = shown[position]
        // 0x200 is the song's bit in RingtoneItemBinding's masks.
        synchronized(binding) { binding.dirtyFlags = binding.dirtyFlags or 0x200L }
        // Applies the marked song change at once, inside this bind call.
        binding.executePendingBindings()
    }
}
