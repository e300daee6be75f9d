/*
 * Exercises the ringtone catalogue under Robolectric. RingtoneListLoader builds Song entries from
 * the bundled list and raw files, and RingtonesFragment shows them and switches to favourites. The
 * tests also cover menu navigation and RingtoneViewModel storing favourites and reading the
 * phone's default sounds. Favourites are seeded and checked through a PreferenceStore over the
 * ringtones_pref shared preferences, keyed by file name; the loader and view model are expected to
 * read that same store.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.provider.Settings
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.welteria.topislamicringtone.R
import com.welteria.topislamicringtone.RingtonesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RingtoneCatalogueTest {
    private val app: Application by lazy { RuntimeEnvironment.getApplication() }
    /**
     * Built lazily so the Robolectric application exists first. Writes made here must be visible
     * to the loader and view model under test.
     */
    private val store by lazy {
        PreferenceStore().apply {
            sharedPreferences = app.getSharedPreferences("ringtones_pref", Context.MODE_PRIVATE)
        }
    }

    /** An application whose zeallist is the given text, or unreadable when null. */
    private fun appWithList(text: String?) = object : Application() {
        // Only openRawResource is replaced. It serves the given text for any id, or throws
        // NotFoundException when the text is null.
        override fun getResources(): Resources = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
            override fun openRawResource(id: Int) = text?.byteInputStream() ?: throw NotFoundException()
        }
    }

    @Test
    fun loaderPairsTrimmedLinesWithRawFilesAndReadsFavourites() {
        store.sharedPreferences.edit().putBoolean("dua.mp3", true).commit()
        // dua.mp3 is the only stored favourite, so only its Song has true in the fourth position.
        // The three songs come out in the list's order.
        val songs = (RingtoneListLoader(app, store).loadSongs() as LoadSuccess).value as List<*>
        assertEquals(
            listOf(
                Song(R.raw.adhan, "Adhan", "adhan.mp3", false, false),
                Song(R.raw.dua, "Dua Qunoot", "dua.mp3", true, false),
                Song(R.raw.takbir, "Takbir", "takbir.mp3", false, false),
            ),
            songs,
        )
    }

    @Test
    fun loaderFailsOnCountMismatchAndOnUnreadableList() {
        // A list with a single line against the bundled raw files must fail as MATCH_FAILED. A
        // list that cannot be opened must fail as READ_FAILED.
        val mismatch = RingtoneListLoader(appWithList("1 - Adhan\n"), store).loadSongs()
        assertEquals(LoadErrorType.MATCH_FAILED, (mismatch as LoadError).error)
        val unreadable = RingtoneListLoader(appWithList(null), store).loadSongs()
        assertEquals(LoadErrorType.READ_FAILED, (unreadable as LoadError).error)
    }

    /**
     * Counts the adapter's items rather than the attached child views.
     */
    private fun RingtonesFragment.rows() = requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.adapter!!.itemCount

    @Test
    fun listShowsSongsAndHeartSwitchesToFavourites() {
        store.sharedPreferences.edit().putBoolean("takbir.mp3", true).commit()
        val fragment = startList()
        assertEquals(3, fragment.rows())
        shadowOf(fragment.requireActivity()).clickMenuItem(R.id.menu_favorite)
        idle()
        assertEquals(SongFilter.SELECTED, fragment.viewModel.filterFlow.value)
        // With the favourites filter set, songsFlow holds only the stored favourite, Takbir, and
        // the adapter drops from three rows to one.
        assertEquals(listOf("Takbir"), fragment.viewModel.songsFlow.value!!.values.map { it.title })
        assertEquals(1, fragment.rows())
    }

    @Test
    fun menuOpensAboutAndContacts() {
        val fragment = startList()
        val nav = fragment.findNavController()
        shadowOf(fragment.requireActivity()).clickMenuItem(R.id.menu_contacts)
        assertEquals(R.id.contactsFragment, nav.currentDestination!!.id)
        // Contacts opened from the menu must carry fromMenu true. Popping back returns to the list
        // so the about item can be clicked next.
        assertTrue(nav.currentBackStackEntry!!.arguments!!.getBoolean("fromMenu"))
        nav.popBackStack()
        shadowOf(fragment.requireActivity()).clickMenuItem(R.id.menu_about)
        assertEquals(R.id.aboutFragment, nav.currentDestination!!.id)
    }

    @Test
    fun onlyAChangedFavouriteIsStoredAndANewViewModelReadsItBack() {
        val model = RingtoneViewModel(app)
        idle()
        val adhan = model.songsFlow.value!!.getValue("adhan.mp3")
        // Changing only the playing flag must not write the song's key, while changing enabled
        // must. A second view model must then load that stored value.
        model.updateSong(adhan) { copy(playing = true) }
        assertFalse(store.sharedPreferences.contains("adhan.mp3"))
        model.updateSong(adhan) { copy(enabled = true) }
        val next = RingtoneViewModel(app)
        idle()
        assertTrue(next.songsFlow.value!!.getValue("adhan.mp3").enabled)
    }

    @Test
    fun refreshReadsThePhonesSoundsIntoTheirCategories() {
        Settings.System.putString(app.contentResolver, Settings.System.RINGTONE, "file:///sdcard/Ringtones/adhan.mp3")
        Settings.System.putString(app.contentResolver, Settings.System.ALARM_ALERT, "file:///sdcard/Ringtones/dua.mp3")
        val model = RingtoneViewModel(app)
        idle()
        model.refreshRingtoneUris()
        idleUntil { model.alarmFlow.value != null }
        // The wait is on the alarm value. By then ringtoneFlow must hold just the file name,
        // adhan.mp3, rather than the whole stored path.
        assertEquals("adhan.mp3", model.ringtoneFlow.value)
        val songs = model.songsFlow.value!!
        assertTrue(model.matchesCategory(RingtoneType.DEFAULT, songs.getValue("adhan.mp3")))
        assertTrue(model.matchesCategory(RingtoneType.ALARM, songs.getValue("dua.mp3")))
        // dua.mp3 is the alarm sound, so it matches ALARM but not NOTIFICATION, which no setting
        // here points at.
        assertFalse(model.matchesCategory(RingtoneType.NOTIFICATION, songs.getValue("dua.mp3")))
    }
}
