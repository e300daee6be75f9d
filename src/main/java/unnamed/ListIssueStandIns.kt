package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

// Stand-ins for the list issue's (4+5) Song, RingtoneViewModel, CompletionCallback and
// StateHolder, with only the members the ringtone and contacts files use. The list helper's
// versions replace this file when the branches are merged.

data class Song(
    @JvmField val resId: Int,
    @JvmField val title: String,
    @JvmField val path: String,
    @JvmField val enabled: Boolean,
    @JvmField val playing: Boolean,
) {
    val name: String get() = path.removeSuffix(".mp3")

    val uri: String get() = path
}

class RingtoneViewModel(application: Application) : AndroidViewModel(application) {
    lateinit var selectedSong: Song
}

class CompletionCallback(private val onComplete: () -> Unit) {
    fun complete() = onComplete()
}

open class StateHolder<T> : MutableLiveData<T>() {
    fun post(value: T) = postValue(value)
}
