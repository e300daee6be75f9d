package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

// Stand-ins for the list issue's (4+5) Song, RingtoneViewModel, CompletionCallback and
// StateHolder, with only the members the ringtone and contacts files use. The list helper's
// versions replace this file when the branches are merged.

data class Song(
    val resId: Int,
    val name: String,
    val title: String,
    val uri: String,
    val path: String,
    var enabled: Boolean,
    var playing: Boolean,
)

class RingtoneViewModel(application: Application) : AndroidViewModel(application) {
    lateinit var selectedSong: Song
}

fun interface CompletionCallback {
    fun complete()
}

open class StateHolder<T> : MutableLiveData<T>() {
    fun post(value: T) = postValue(value)
}
