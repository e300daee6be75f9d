/*
 * Test content provider that Robolectric registers under a chosen authority. register stores the
 * given rows, and query returns them in a MatrixCursor under columns for any uri, selection or
 * sort. insert and update append the values and selection to writes, with null as the selection
 * for insert; update reports one row changed and delete reports none. waitUntil lets background
 * work finish while main-looper callbacks run.
 */
package unnamed

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A phone's media or contacts provider: answers every query with rows, records the writes. */
class FakeProvider : ContentProvider() {
    var rows: List<Array<Any?>> = emptyList()
    /**
     * Callers must widen this to the row width, since MatrixCursor.addRow throws
     * IllegalArgumentException when a row's length differs from the column count.
     */
    var columns: Array<String> = arrayOf("_id")
    val writes = mutableListOf<Pair<ContentValues, String?>>()

    override fun onCreate() = true
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
        MatrixCursor(columns).apply { rows.forEach { addRow(it) } }
    /**
     * values!! throws if a caller inserts null values.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null.also { writes += values!! to null }
    override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 1.also { writes += values!! to s }
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun getType(uri: Uri): String? = null

    companion object {
        fun register(authority: String, vararg rows: Array<Any?>) =
            Robolectric.setupContentProvider(FakeProvider::class.java, authority).apply { this.rows = rows.toList() }

        /** Runs the main looper until the condition holds, while background work finishes. */
        fun waitUntil(condition: () -> Boolean) {
            // 500 rounds with a 10 ms sleep give about 5 seconds plus idling time before the
            // AssertionError.
            repeat(500) {
                shadowOf(Looper.getMainLooper()).idle()
                if (condition()) return
                Thread.sleep(10)
            }
            throw AssertionError("timed out")
        }
    }
}
