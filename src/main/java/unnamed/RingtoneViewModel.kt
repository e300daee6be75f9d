/*
 * Holds the songs, keyed by uri, and the current ringtone, notification and alarm values in
 * StateHolders. Creating the view model loads the songs once, posts them and passes each song to
 * insertRingtone. refreshRingtoneUris reads the system's current selections, but only after songs
 * have been posted. updateSong saves changes to the enabled flag in shared preferences and
 * replaces the song in the map. On every reload, lastSong takes the place of the stored song with
 * the same uri.
 */
package unnamed

import android.app.Application
import android.content.Context
import androidx.core.content.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Collections

class RingtoneViewModel(
    private val application: Application,
) : AndroidViewModel(application) {

    /**
     * updateSong reads and rewrites the stored song set through this store.
     */
    private val preferenceStore = PreferenceStore().apply {
        sharedPreferences = application.getSharedPreferences("ringtones_pref", Context.MODE_PRIVATE)
    }
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var selectedSong: Song
    @JvmField var lastSong: Song? = null

    val songsFlow: StateHolder<Map<String, Song>> = StateHolder()
    val filterFlow = StateHolder(SongFilter.ALL)

    val ringtoneFlow = StateHolder<String>()
    val notificationFlow = StateHolder<String>()
    val alarmFlow = StateHolder<String>()

    init {
        // After one load, posting the map and calling insertRingtone for each song run as sibling
        // coroutines, so the post does not wait for those calls.
        viewModelScope.launch {
            val songsMap = loadSongMap()
            launch { songsFlow.post(songsMap) }
            launch {
                songsMap.forEach { (_, song) -> insertRingtone(application, song) }
            }
        }
    }

    fun refreshRingtoneUris() {
        viewModelScope.launch {
            // This is skipped until the initial load has posted songs.
            if (songsFlow.value == null) return@launch
            val selectedRingtoneUris = withContext(Dispatchers.IO) { fetchRingtoneUris(application) }
            launch { ringtoneFlow.value = selectedRingtoneUris.ringtoneUri }
            launch { notificationFlow.value = selectedRingtoneUris.notificationUri }
            launch { alarmFlow.value = selectedRingtoneUris.alarmUri }
        }
    }

    fun updateSong(song: Song, transform: Song.() -> Song): Song {
        // Before the first load, the song is returned without the transform and nothing is stored.
        val currentSongs = songsFlow.value ?: return song
        val updatedSong = song.transform()
        // Only a change to the enabled flag touches preferences. The stored entry with the same
        // uri is swapped for the updated song; for example, {a(off)} with a(on) becomes {a(on)}.
        if (song.enabled != updatedSong.enabled) {
            preferenceStore.sharedPreferences.edit {
                val songs = preferenceStore.getSongs()
                val exist = songs.find { it.uri == updatedSong.uri }
                val songsToUpdate = if (exist != null) {
                    songs - exist + updatedSong
                } else {
                    songs + updatedSong
                }.toHashSet()
                putSongs(songsToUpdate)
            }
        }

        val updatedSongs = when {
            // An empty map is replaced by an immutable single-entry map. Otherwise a copy is
            // changed, so the previous map value is left as it was.
            currentSongs.isEmpty() -> Collections.singletonMap(updatedSong.uri, updatedSong)
            else -> currentSongs.toMutableMap().apply { put(updatedSong.uri, updatedSong) }
        }
        songsFlow.value = updatedSongs
        return updatedSong
    }

    /**
     * Each call reloads from storage rather than filtering the map already held.
     */
    suspend fun filterSongs(filter: SongFilter): Map<String, Song> {
        return when (filter) {
            SongFilter.ALL -> loadSongMap()
            SongFilter.SELECTED -> loadSongMap().filterValues { it.enabled }
        }
    }

    /** The heart's state picks the filter, and the filtered songs replace the shown ones. */
    suspend fun updateHeartState(heartState: HeartState) {
        val filter = if (heartState == HeartState.FAV) SongFilter.SELECTED else SongFilter.ALL
        filterFlow.value = filter
        postFilteredSongs(this, filter)
    }

    fun matchesCategory(type: RingtoneType, song: Song): Boolean {
        // Goes by ordinal: 1 ringtone, 2 alarm, 3 notification; CONTACT never matches.
        return when (type.ordinal) {
            1 -> matchesSelection(song, ringtoneFlow)
            2 -> matchesSelection(song, alarmFlow)
            3 -> matchesSelection(song, notificationFlow)
            else -> false
        }
    }

    /**
     * Matches when the held value equals the song's uri or its path. Nothing matches while the
     * value is unset.
     */
    private fun matchesSelection(song: Song, holder: StateHolder<String>): Boolean {
        return holder.value != null && (song.uri == holder.value || song.path == holder.value)
    }

    private suspend fun loadSongMap(): Map<String, Song> {
        val songs = withContext(viewModelScope.coroutineContext) {
            val result = coroutineScope { RingtoneListLoader(application, preferenceStore).loadSongs() }
            val loadSongs = when (result) {
                is Success<*> -> result.value as List<Song>
                is Failure -> arrayListOf()
            }
            // Reversed order; the last edited song replaces its stored copy
            val list = mutableListOf<Song>()
            // If lastSong has uri b and the load gives [a, b], the list becomes [lastSong, a].
            loadSongs.asReversed().forEach { song ->
                list.add(lastSong?.let { if (song.uri == it.uri) it else song } ?: song)
            }
            list
        }
        // If two songs share a uri, the later one's value wins, and the map keeps the reversed
        // load order.
        return songs.associateBy { it.uri }
    }
}
