package unnamed

import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

enum class PermissionError { NO_CURSOR, NOT_FOUND, MODIFY_SETTINGS_DENIED }

enum class RingtoneError { STORAGE_UNAVAILABLE, FILE_FAILED, UPDATE_FAILED, NO_CONTACT, RETRIES_EXHAUSTED, COPY_FAILED }

/** checkWriteSettings' two answers; a denial is what setContactRingtone prompts for. */
val WriteSettingsGranted: AbstractPermissionState = PermissionState.GRANTED
val WriteSettingsDenied = PermissionError.MODIFY_SETTINGS_DENIED

private fun RingtoneType.managerType() = when (this) {
    RingtoneType.ALARM -> RingtoneManager.TYPE_ALARM
    RingtoneType.NOTIFICATION -> RingtoneManager.TYPE_NOTIFICATION
    else -> RingtoneManager.TYPE_RINGTONE
}

/** True once the phone's default sound of this type is the given uri. */
fun verifyContactRingtoneUpdate(context: Context, type: RingtoneType, uri: Uri?): Boolean =
    RingtoneManager.getActualDefaultRingtoneUri(context, type.managerType()) == uri

fun updateContactRingtoneStep(context: Context, type: RingtoneType, uri: Uri?) {
    RingtoneManager.setActualDefaultRingtoneUri(context, type.managerType(), uri)
}

/**
 * Inserts the song's MediaStore values. On Q and later the new entry's sound is then written
 * through the resolver (before Q it was copied into the DATA file). A refused insert gives
 * Success(null).
 */
fun insertRingtone(application: Application, ringtone: Song, values: ContentValues): OperationResult<Uri?> {
    val resolver = application.contentResolver
    val collection =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            audioContentUri
        }
    val uri = resolver.insert(collection, values)
    if (uri != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // A stream that cannot be opened is skipped; a failed copy removes the entry and is its error.
        val copied = runCatching { resolver.openOutputStream(uri) }.getOrNull()?.let { application.copyRawResource(it, ringtone.resId) }
        if (copied is ErrorResult) return copied.also { resolver.delete(uri, null, null) }
    }
    return Success(uri)
}
