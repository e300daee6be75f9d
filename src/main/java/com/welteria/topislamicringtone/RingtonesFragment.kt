/*
 * Shows a list of ringtones in a RecyclerView fed by activity-scoped view models, and owns the
 * MediaPlayer that plays them. The ringtone view model's filter and song streams are pushed into
 * the adapter, and each new song map also triggers a refresh of the ringtone URIs. The options
 * menu toggles a heart state that is sent to the view model, and navigates to the about and
 * contacts screens. Playback is stopped on pause and the player is released on stop, while
 * updateProgressLoop polls a playing player and posts position and duration to the player view
 * model.
 */
package com.welteria.topislamicringtone

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.CompletionCallback
import unnamed.DefaultResumeScheduler
import unnamed.FragmentHolder
import unnamed.FragmentRingtonesBinding
import unnamed.HeartState
import unnamed.JobScope
import unnamed.LazyValue
import unnamed.NewSongsViewModel
import unnamed.PlayerViewModel
import unnamed.ResumeScheduler
import unnamed.RingtoneViewModel
import unnamed.RingtonesAdapter
import unnamed.RingtonesToContactsDirections

class RingtonesFragment : Fragment() {

    /**
     * Inflated once per fragment instance, so onCreateView returns the same root view each time it
     * runs.
     */
    private val binding by lazy { FragmentRingtonesBinding.inflate(layoutInflater) }

    val viewModel: RingtoneViewModel by activityViewModels()

    private val newSongsViewModel: NewSongsViewModel by activityViewModels()
    val playerViewModel: PlayerViewModel by activityViewModels()
    private val adapter by lazy { RingtonesAdapter() }
    /**
     * Not assigned in this class; each access here is first guarded by ::mp.isInitialized, since
     * reading an unset lateinit throws.
     */
    lateinit var mp: MediaPlayer
    /**
     * Set in onCreateOptionsMenu, so the favourite branch of onOptionsItemSelected depends on the
     * menu having been created first.
     */
    private lateinit var menu: Menu
    /**
     * Kept on the fragment, so a recreated menu shows the icon of the last toggle.
     */
    private var heartState = HeartState.ALL

    // What the rows reach: the options dialog, the progress job's scope, the end of a set.
    val holder by lazy { FragmentHolder(this) }
    @JvmField val jobScope = LazyValue { JobScope(lifecycleScope.coroutineContext) }
    val completionCallback = CompletionCallback { viewModel.refreshRingtoneUris() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(true)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        val viewModel = this.viewModel
        // Each emission carries all three filter parts, and all three are reapplied to the adapter
        // together.
        viewModel.filterFlow.observe(viewLifecycleOwner) { (categories, query, favorites) ->
            adapter.submitCategories(categories)
            adapter.setQuery(query)
            adapter.setFavOnly(favorites)
        }
        viewModel.songsFlow.observe(viewLifecycleOwner) { adapter.submitSongs(it) }
        // Each song map re-reads the phone's sounds, so the rows' icons follow them.
        viewModel.songsFlow.observe(viewLifecycleOwner) { viewModel.refreshRingtoneUris() }
    }



    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.menu = menu
        inflater.inflate(R.menu.menu_main, menu)

        val miFavorites = menu.findItem(R.id.menu_favorite)
        miFavorites.setIcon(heartState.icon)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_about -> {
                findNavController().navigate(ActionOnlyNavDirections(R.id.ringtonesToAbout))
                true
            }
            R.id.menu_favorite -> {
                val miFavorite = menu.findItem(R.id.menu_favorite)

                // A two-state toggle: from the initial ALL, the first tap gives FAV and the second
                // returns to ALL.
                val nextHeartState = when (heartState) {
                    HeartState.FAV -> HeartState.ALL
                    HeartState.ALL -> HeartState.FAV
                }
                heartState = nextHeartState
                miFavorite.setIcon(nextHeartState.icon)

                val viewModel = this.viewModel
                // Captured in a local so the coroutine sends the state as of this tap, even if
                // heartState changes before it runs.
                val currentHeartState = heartState
                viewModel.viewModelScope.launch { viewModel.updateHeartState(currentHeartState) }
                true
            }
            R.id.menu_contacts -> {
                findNavController().navigate(RingtonesToContactsDirections(true))
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Runs before super so the playing song is marked stopped while the fragment is still active.
     */
    override fun onPause() {
        stopPlayback()
        super.onPause()
    }

    override fun onStop() {
        // Releases only a player that was actually assigned; otherwise the lateinit read would
        // throw.
        if (::mp.isInitialized) {
            mp.release()
        }
        super.onStop()
    }

    /**
     * Each pass posts the last sampled duration and position, suspends until resumed, then samples
     * the player again; the loop ends once the player stops playing or isPlaying throws.
     */
    suspend fun updateProgressLoop(position: Int, duration: Int) {
        var mediaDuration = duration
        var mediaPosition = position

        while (::mp.isInitialized && isPlayingSafe()) {
            val viewModel = playerViewModel
            val progressDuration = mediaDuration
            val progressPosition = mediaPosition
            viewModel.viewModelScope.launch { viewModel.updateProgress(progressDuration, progressPosition) }
            // Let the current dispatcher's scheduler resume us before sampling the player again
            suspendCancellableCoroutine<Unit> { continuation ->
                val scheduler = continuation.context[ContinuationInterceptor] as? ResumeScheduler
                    ?: DefaultResumeScheduler
                scheduler.scheduleResume(continuation)
            }
            mediaPosition = mp.currentPosition
            mediaDuration = mp.duration
        }
    }

    /**
     * Any throwable from isPlaying, such as MediaPlayer's IllegalStateException in an invalid
     * state, is treated as not playing.
     */
    private fun isPlayingSafe(): Boolean {
        return try {
            mp.isPlaying
        } catch (ex: Throwable) {
            false
        }
    }

    fun stopPlayback() {
        val viewModel = this.viewModel
        // Only the first song flagged as playing is copied with playing = false; whenever a song
        // map exists, lastSong is null once this block ends.
        viewModel.songsFlow.value?.let { songs ->
            songs.values.firstOrNull { it.playing }?.let {
                viewModel.lastSong = viewModel.updateSong(it) { copy(playing = false) }
            }
            viewModel.lastSong = null
        }

        // Stops the player only while it reports playing, so an idle or released player is left
        // untouched.
        if (::mp.isInitialized && isPlayingSafe()) {
            mp.stop()
        }
    }

}
