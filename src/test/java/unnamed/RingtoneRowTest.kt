/*
 * Drives single rows of the ringtone list under Robolectric: their colours, icons, badge and
 * progress bar, and what tapping play, the heart and the row does. Every media source is made to
 * last 1000 ms, so playback can be stepped with the main looper's clock. Rows are looked up by
 * their visible title among the RecyclerView's attached children and read again after each step.
 */
package unnamed

import android.os.Looper
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.welteria.topislamicringtone.R
import com.welteria.topislamicringtone.RingtonesFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class RingtoneRowTest {
    @Before
    fun everySoundLastsOneSecond() {
        // A fixed 1000 ms duration fixes the progress bar's maximum and lets 1500 ms of looper
        // time run a sound to its end.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    private fun RingtonesFragment.row(title: String): RingtoneItemBinding {
        val list = requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // Only attached children are searched, and first throws NoSuchElementException when no row
        // shows the title.
        return (0 until list.childCount).map { (list.getChildViewHolder(list.getChildAt(it)) as RingtonesAdapter.Row).binding }
            .first { it.nameText.text == title }
    }

    private fun RingtonesFragment.song(path: String) = viewModel.songsFlow.value!!.getValue(path)

    @Test
    fun rowShowsItsSongsStateCountAndAssignedSound() {
        val app = RuntimeEnvironment.getApplication()
        Settings.System.putString(app.contentResolver, Settings.System.RINGTONE, "file:///sdcard/Ringtones/adhan.mp3")
        val fragment = startList()
        // Seeds a faded count of 3 for Adhan, which the row must show as its titleText with the
        // badge visible.
        fragment.completionCallback.fadedSongs.value = mapOf("Adhan" to 3)
        idleUntil { fragment.viewModel.ringtoneFlow.value != null }
        val row = fragment.row("Adhan")
        assertEquals(app.getColor(R.color.white), row.nameText.currentTextColor)
        // The white name stands on the theme's dark background.
        val background = TypedValue().also { fragment.requireActivity().theme.resolveAttribute(android.R.attr.colorBackground, it, true) }.data
        assertTrue(ColorUtils.calculateContrast(row.nameText.currentTextColor, background) >= 4.5)
        assertEquals(R.drawable.ic_favorite_outline, shadowOf(row.favoriteButton.background).createdFromResId)
        assertEquals(View.INVISIBLE, row.progressBar.visibility)
        assertEquals("3", row.titleText.text)
        assertEquals(View.VISIBLE, row.badgeView.visibility)
        assertEquals(View.GONE, row.thumbnailView.visibility)
    }

    @Test
    fun playShowsProgressSecondTapStopsAndHeartStoresFavourite() {
        val fragment = startList()
        fragment.row("Adhan").playButton.performClick()
        // 350 ms is short of the 1000 ms duration, so the sound is still playing and the bar has
        // moved past zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350))
        val row = fragment.row("Adhan")
        assertTrue(fragment.song("adhan.mp3").playing)
        assertTrue(fragment.mp.isPlaying)
        assertEquals(R.drawable.ic_pause_circle, shadowOf(row.playButton.background).createdFromResId)
        assertEquals(View.VISIBLE, row.progressBar.visibility)
        // The maximum is the sound's 1000 ms duration.
        assertEquals(1000, row.progressBar.max)
        assertTrue(row.progressBar.progress > 0)

        // A second tap on the same song's button stops it instead of restarting it.
        row.playButton.performClick()
        idle()
        assertFalse(fragment.song("adhan.mp3").playing)
        assertFalse(fragment.mp.isPlaying)

        fragment.row("Adhan").favoriteButton.performClick()
        idle()
        assertTrue(fragment.song("adhan.mp3").enabled)
        assertEquals(R.drawable.ic_favorite_secondary, shadowOf(fragment.row("Adhan").favoriteButton.background).createdFromResId)
    }

    @Test
    fun playingToTheEndClearsThePlayingFlag() {
        val fragment = startList()
        fragment.row("Adhan").playButton.performClick()
        // 1500 ms runs past the 1000 ms duration, so completion must clear playing and bring back
        // the play icon.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertFalse(fragment.song("adhan.mp3").playing)
        assertEquals(R.drawable.ic_play_circle, shadowOf(fragment.row("Adhan").playButton.background).createdFromResId)
    }

    @Test
    fun rowTapSelectsTheSongAndOpensTheOptions() {
        val fragment = startList()
        // After the tap, the song held as selectedSong must be Takbir's, and the latest dialog
        // must be a showing OptionsDialog.
        fragment.row("Takbir").rootLayout.performClick()
        idle()
        assertEquals(fragment.song("takbir.mp3"), fragment.viewModel.selectedSong)
        assertTrue(ShadowDialog.getLatestDialog() is OptionsDialog)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
