package unnamed

import android.content.Context
import android.media.RingtoneManager
import android.provider.MediaStore

/** The phone's current ringtone, notification and alarm sounds, each by its file name. */
class RingtoneUris(val ringtoneUri: String?, val notificationUri: String?, val alarmUri: String?)

fun fetchRingtoneUris(context: Context): RingtoneUris {
    fun current(type: Int): String? {
        val uri = RingtoneManager.getActualDefaultRingtoneUri(context, type) ?: return null
        // A MediaStore entry is known by its display name, a file by its last segment.
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) return it.getString(0)
        }
        return uri.lastPathSegment
    }
    return RingtoneUris(
        current(RingtoneManager.TYPE_RINGTONE),
        current(RingtoneManager.TYPE_NOTIFICATION),
        current(RingtoneManager.TYPE_ALARM),
    )
}
