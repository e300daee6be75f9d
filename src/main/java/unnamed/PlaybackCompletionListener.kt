package unnamed

import android.media.MediaPlayer

/** A song played to its end stops like a tapped one, clearing its playing flag. */
class PlaybackCompletionListener(private val holder: FragmentHolder) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) = holder.fragment.stopPlayback()
}
