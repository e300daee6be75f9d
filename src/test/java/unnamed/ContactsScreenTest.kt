/*
 * Drives ContactsFragment inside a bare AppCompatActivity, with contact rows served by
 * FakeProvider under the contacts authority. Each row holds an id, a display name, a group and a
 * ringtone URI or null, in the column order of ContactQuery.PROJECTION. open adds the fragment and
 * blocks until its view model has posted a list. The tests read results from that list, from the
 * shared preferences and cache, and from the writes the provider recorded.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.welteria.topislamicringtone.ContactsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.FakeProvider.Companion.waitUntil
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ContactsScreenTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own activity and fragment.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val ringtone = "content://media/external/audio/media/3"
    private val fragment = ContactsFragment()

    private fun open(vararg contacts: Array<Any?>): FakeProvider? {
        // With no rows no provider is registered, so the contacts query fails;
        // aFailedQueryPostsAnEmptyList relies on this.
        val provider = if (contacts.isEmpty()) null else FakeProvider.register("com.android.contacts", *contacts)
        // Set after registering, since FakeProvider's default columns hold only "_id" and a
        // four-value row would not fit.
        provider?.columns = ContactQuery.PROJECTION
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Waits for non-null, so an empty list also counts as loaded.
        waitUntil { fragment.viewModel.contacts.value != null }
        return provider
    }

    /**
     * !! throws if the row at that position has not been bound by the RecyclerView.
     */
    private fun row(index: Int): View = (fragment.view as RecyclerView).findViewHolderForAdapterPosition(index)!!.itemView

    /**
     * Null until a snackbar has shown, which the tests use as their signal that an action
     * finished.
     */
    private fun snackbar() =
        activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    @Test
    fun listsTheContactsAndCountsThoseWithAGroup() {
        open(arrayOf(1, "Amal", "A", null), arrayOf(2, "Bilal", "B", ringtone), arrayOf(3, "Basma", "B", null), arrayOf(4, "+20", "", null))
        assertEquals(listOf("Amal", "Bilal", "Basma", "+20"), fragment.viewModel.contacts.value!!.map { it.displayName })
        // "+20" has an empty group and is not counted, giving A once and B twice.
        assertEquals(mapOf("A" to 1, "B" to 2), fragment.viewModel.groupCounts.value)
        assertEquals("Bilal", (row(1) as TextView).text)
        // The listed ids are saved, and a row's own ringtone is queued in the cache.
        val ids = activity.getSharedPreferences("contacts", Context.MODE_PRIVATE).getString("ids", null)
        assertEquals("1,2,3,4", ids)
        // Advances the main looper's clock by 500 ms so delayed work queueing the ringtone runs
        // before the cache is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(ringtone, RingtoneCache.cacheFor(activity).single().url)
        assertEquals("x:/media/3", MultiplexFunction(1, activity, "x").invoke(ringtone))
    }

    @Test
    fun aFailedQueryPostsAnEmptyList() {
        open()
        assertEquals(emptyList<ContactRef>(), fragment.viewModel.contacts.value)
    }

    @Test
    fun choosingAContactSetsTheSelectedSongAsItsRingtone() {
        TestDevice.setCanWriteSettings(true)
        // The media provider answers any query with id 7, so the selected song resolves to
        // media/7, as checked below.
        FakeProvider.register("media", arrayOf(7))
        ViewModelProvider(activity).get(RingtoneViewModel::class.java).selectedSong =
            Song(0, "Adhan", "adhan.mp3", true, false)
        val contacts = open(arrayOf(1, "Amal", "A", null), arrayOf(2, "Bilal", "B", null))!!
        row(1).performClick()
        waitUntil { snackbar() != null }
        // single() also proves the click caused exactly one write to the contacts provider.
        val (values, selection) = contacts.writes.single()
        assertEquals("content://media/external/audio/media/7", values.getAsString("custom_ringtone"))
        // Row 1 is Bilal, whose id is 2.
        assertEquals("_id = 2", selection)
        assertEquals("Contact set", snackbar())
    }

    @Test
    fun aLongClickAsksThenRemovesTheContactsRingtone() {
        TestDevice.setCanWriteSettings(true)
        val contacts = open(arrayOf(2, "Bilal", "B", ringtone))!!
        assertTrue(row(0).performLongClick())
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Remove the ringtone of Bilal?", shadowOf(dialog).title)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { snackbar() != null }
        // Removal writes an empty custom_ringtone string, not null, with the same id selection.
        assertEquals("" to "_id = 2", contacts.writes.single().let { it.first.getAsString("custom_ringtone") to it.second })
        assertEquals("Contact ringtone removed", snackbar())
        // Without a source the long click is left to Android.
        assertFalse(LongClickHandler(ViewHost(View(activity))).onLongClick(row(0)))
    }
}
