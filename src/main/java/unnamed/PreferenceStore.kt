package unnamed

import android.content.SharedPreferences

/**
 * The favourite flags, one boolean per song stored under its file name ("adhan.mp3"), the key
 * RingtoneListLoader reads them back from.
 */
class PreferenceStore {
    lateinit var sharedPreferences: SharedPreferences

    /** The stored flags, as songs known only by their file name and flag. */
    fun getSongs(): Set<Song> =
        sharedPreferences.all.mapNotNullTo(HashSet()) { (path, enabled) ->
            (enabled as? Boolean)?.let { Song(0, path, path, it, false) }
        }
}

fun SharedPreferences.Editor.putSongs(songs: Set<Song>) {
    songs.forEach { putBoolean(it.path, it.enabled) }
}
