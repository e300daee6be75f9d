/*
 * updateProgress writes a duration and a position into two observable values. NewSongsViewModel
 * holds no state.
 */
package unnamed

import androidx.lifecycle.ViewModel

class PlaybackProgress {
    @JvmField val max = ObservableValue<Int>()
    @JvmField val progress = ObservableValue<Int>()
}

/** The playing song's progress, which the rows' bars show. */
class PlayerViewModel : ViewModel() {
    @JvmField val progress = PlaybackProgress()

    fun updateProgress(duration: Int, position: Int) {
        // Assigning value calls LiveData.setValue, so call this on the main thread.
        progress.max.value = duration
        progress.progress.value = position
    }
}

class NewSongsViewModel : ViewModel()
