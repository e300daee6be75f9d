/*
 * Checks setting a song as a system default sound, both from a row's options dialog in the list
 * and directly through setContactRingtone and assignRingtoneToContact. The write-settings app op
 * is switched through TestDevice and the media provider is faked with FakeProvider rows. Each test
 * then checks the default RingtoneManager reports, the returned Success or ErrorResult, and the
 * snackbar text shown on the plain activity.
 */
package unnamed

import android.media.RingtoneManager
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class RingtoneSettingTest {
    /**
     * JUnit builds a new instance per test, so each test gets its own set-up activity for
     * setContactRingtone to show its snackbar on.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val view = activity.findViewById<View>(android.R.id.content)!!
    private val song = Song(android.R.raw.loaderror, "Adhan", "adhan.mp3", true, false)
    /**
     * The URI the tests expect once the media provider yields a row with id 7.
     */
    private val stored = Uri.parse("content://media/external/audio/media/7")

    private fun snackbar() =
        activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!.text.toString()

    /**
     * also returns its receiver, so set gives back the result of setContactRingtone.
     */
    private fun set(type: RingtoneType) = runBlocking { setContactRingtone(view, type, song, null) }
        .also { FakeProvider.waitUntil { true } }

    @Test
    fun choosingAlarmInARowsOptionsSetsItAndTheListShowsIt() {
        TestDevice.setCanWriteSettings(true)
        // The one media row names takbir.mp3 with id 7. Once the alarm points at that row's URI,
        // alarmFlow is expected to read back takbir.mp3.
        FakeProvider.register("media", arrayOf("takbir.mp3", 7)).columns = arrayOf("_display_name", "_id")
        val fragment = startList()
        val list = fragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(com.welteria.topislamicringtone.R.id.recyclerView)!!
        // A lambda, so each use reads the first row's binding again after the list updates.
        val row = { (list.getChildViewHolder(list.getChildAt(0)) as RingtonesAdapter.Row).binding }
        row().rootLayout.performClick()
        idle()
        choose(2)
        FakeProvider.waitUntil { fragment.viewModel.alarmFlow.value == "takbir.mp3" }
        assertEquals(stored, RingtoneManager.getActualDefaultRingtoneUri(fragment.requireContext(), RingtoneManager.TYPE_ALARM))
        assertEquals(View.VISIBLE, row().artworkView.visibility)
    }

    // The options are ringtone, notification, alarm and contact.
    private fun choose(option: Int) = (org.robolectric.shadows.ShadowDialog.getLatestDialog()
        .findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as android.view.ViewGroup).getChildAt(option).performClick()

    @Test
    fun choosingAContactInARowsOptionsOpensTheContacts() {
        val fragment = startList()
        val list = fragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(com.welteria.topislamicringtone.R.id.recyclerView)!!
        (list.getChildViewHolder(list.getChildAt(0)) as RingtonesAdapter.Row).binding.rootLayout.performClick()
        idle()
        // Choosing contact must make ContactsFragment the primary navigation fragment with
        // fromMenu false. The default of true in getBoolean makes a missing argument fail the
        // check.
        choose(3)
        idle()
        val contacts = fragment.parentFragmentManager.primaryNavigationFragment
        assertTrue(contacts is com.welteria.topislamicringtone.ContactsFragment)
        assertEquals(false, contacts!!.requireArguments().getBoolean("fromMenu", true))
    }

    @Test
    fun setsTheDefaultOfTheType() {
        TestDevice.setCanWriteSettings(true)
        FakeProvider.register("media", arrayOf(7))
        assertTrue(set(RingtoneType.ALARM) is Success)
        assertEquals(stored, RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_ALARM))
        assertEquals("Alarm set", snackbar())
    }

    @Test
    fun withoutWriteSettingsNothingIsTouched() {
        TestDevice.setCanWriteSettings(false)
        FakeProvider.register("media", arrayOf(7))
        val result = set(RingtoneType.NOTIFICATION) as ErrorResult
        assertEquals(PermissionError.MODIFY_SETTINGS_DENIED, result.error)
        // With writing settings refused, no notification default is written and the snackbar names
        // the type along with the permission hint.
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_NOTIFICATION))
        assertEquals("Notification: allow modifying system settings first", snackbar())
    }

    @Test
    fun aSongNeitherFoundNorInsertedIsNotFound() {
        TestDevice.setCanWriteSettings(true)
        val media = FakeProvider.register("media")
        // The provider has no rows, so the lookup finds nothing. The single recorded write yields
        // no row either, which leaves NOT_FOUND.
        assertEquals(PermissionError.NOT_FOUND, (set(RingtoneType.DEFAULT) as ErrorResult).error)
        // The display name is the one findRingtoneUri looks up.
        assertEquals("adhan.mp3", media.writes.single().first.getAsString("_display_name"))
        assertEquals("Ringtone not set", snackbar())
    }

    @Test
    fun aDefaultThatNeverSticksExhaustsTheRetries() {
        TestDevice.setCanWriteSettings(true)
        val result = runBlocking {
            // With 0 as the last argument, the call must end in RETRIES_EXHAUSTED.
            assignRingtoneToContact(RingtoneType.DEFAULT, activity, Uri.parse("content://0@media/x/7"), null, 0)
        }
        assertEquals(RingtoneError.RETRIES_EXHAUSTED, (result as ErrorResult).error)
    }

    @Test
    fun copyRawResourceCopiesTheWholeFile() {
        val out = ByteArrayOutputStream()
        assertTrue(activity.application.copyRawResource(out, android.R.raw.loaderror) is Success)
        // The copy must match the resource byte for byte, so a short read or a partial write fails
        // the test.
        val raw = activity.resources.openRawResource(android.R.raw.loaderror).use { it.readBytes() }
        assertArrayEquals(raw, out.toByteArray())
    }
}
