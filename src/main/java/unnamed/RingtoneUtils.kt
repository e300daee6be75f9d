/*
 * Looks up, inserts and assigns ringtones through MediaStore and the contacts provider, with every
 * step reporting an OperationResult as Success or ErrorResult. setContactRingtone first tries
 * findRingtoneUri and falls back to insertRingtone when lookup fails. It then hands the Uri to
 * checkWriteSettings on the IO dispatcher and shows a message through the function from
 * defaultTag.showStep. setDefaultRingtone follows the same path with a Uri it builds itself. Below
 * Android Q, insertRingtone copies the raw audio into a file with copyRawResource before building
 * the row. assignRingtoneToContact either writes a contact's custom ringtone directly or repeats a
 * verify-and-update cycle up to a fixed retry count.
 */
package unnamed

import android.app.Application
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.ContactsContract
import android.provider.MediaStore
import android.view.View
import com.welteria.topislamicringtone.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every Uri built from a found id is appended to this base, even when the query itself ran against
 * the primary-volume Uri on Q and above.
 */
val audioContentUri: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

/**
 * Both setDefaultRingtone and setContactRingtone get their message-showing function from this
 * value's showStep.
 */
val defaultTag = DispatcherHolder.DEFAULT

/**
 * Matches rows whose display name is the song name plus ".mp3", so a song named "x" matches only
 * "x.mp3". Returns NOT_FOUND when no row matches and NO_CURSOR when the resolver returns null.
 */
fun findRingtoneUri(
    context: Context,
    song: Song,
): OperationResult<Uri> {

    val projection = arrayOf(MediaStore.Audio.Media._ID)
    val selection = "${MediaStore.Audio.Media.DISPLAY_NAME} = ?"
    // The file name is passed as a bound argument for the "?" placeholder rather than spliced into
    // the selection text.
    val selectionArgs = arrayOf("${song.name}.mp3")

    val queryUri =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Audio.Media.getContentUri(
                MediaStore.VOLUME_EXTERNAL_PRIMARY,
            )
        } else {
            audioContentUri
        }

    val cursor: Cursor? =
        context.contentResolver.query(
            queryUri,
            projection,
            selection,
            selectionArgs,
            null,
        )
    val cursorResult: OperationResult<Cursor> =
        if (cursor != null) {
            Success(cursor)
        } else {
            ErrorResult(PermissionError.NO_CURSOR)
        }

    // use closes the cursor on both branches; when several rows share the name, only the first
    // one's id is used.
    return when (cursorResult) {
        is Success ->
            cursorResult.value.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
                if (cursor.moveToNext()) {
                    val id = cursor.getLong(idColumn)
                    val uri =
                        ContentUris.withAppendedId(
                            audioContentUri,
                            id,
                        )
                    Success(uri)
                } else {
                    ErrorResult(PermissionError.NOT_FOUND)
                }
            }
        is ErrorResult -> ErrorResult(PermissionError.NO_CURSOR)
    }
}

/**
 * The Uri comes from a fixed string when a contact is given, otherwise from RingtoneManager. The
 * outcome of checkWriteSettings picks success_remove or error_remove.
 */
suspend fun setDefaultRingtone(
    view: View,
    type: RingtoneType,
    contactPhone: ContactRef?,
): OperationResult<AbstractPermissionState> {
    val context = view.context
    val show = defaultTag.showStep(view, type)

    val ringtone =
        if (contactPhone != null) {
            Uri.parse("")
        } else {
            RingtoneManager.getValidRingtoneUri(context)
        }

    // Only checkWriteSettings runs on the IO dispatcher; the message in also is shown after
    // returning to the caller's dispatcher.
    return withContext(Dispatchers.IO) {
        checkWriteSettings(
            context,
            type,
            ringtone,
            contactPhone,
        )
    }.also { result ->
        when (result) {
            is Success -> {
                show(R.string.success_remove)
            }
            is ErrorResult -> {
                show(R.string.error_remove)
            }
        }
    }
}

/**
 * Builds the ContentValues for a ringtone row and hands them to the three-argument insertRingtone
 * on IO. On Q and above the row gets only a relative path under the Ringtones directory. Below Q
 * the audio is first written to a real file, and that file's absolute path goes into DATA.
 */
suspend fun insertRingtone(
    application: Application,
    ringtone: Song,
): OperationResult<Uri?> {
    val ringtoneValues =
        ContentValues()
            .apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.Audio.Media.RELATIVE_PATH, Environment.DIRECTORY_RINGTONES)
                } else {
                    // Storage that is not mounted ends at the outer ErrorResult branch, which
                    // returns FILE_FAILED rather than the STORAGE_UNAVAILABLE value built here.
                    val storageState = Environment.getExternalStorageState()
                    val fileResult =
                        if (storageState == Environment.MEDIA_MOUNTED) {
                            Success(true)
                        } else {
                            ErrorResult(RingtoneError.STORAGE_UNAVAILABLE)
                        }

                    when (fileResult) {
                        is Success -> {
                            // When getExternalFilesDir returns null, the file goes into the cache
                            // directory instead.
                            val externalDir =
                                application.getExternalFilesDir(Environment.DIRECTORY_RINGTONES)
                                    ?: application.cacheDir
                            val ringtoneFile =
                                File(
                                    externalDir,
                                    "${ringtone.name}.mp3",
                                )
                            val createdFile =
                                runCatching {
                                    // An existing file is reused as it is; only an exception from
                                    // exists or createNewFile turns into FILE_FAILED.
                                    if (!ringtoneFile.exists()) {
                                        ringtoneFile.createNewFile()
                                    }
                                    ringtoneFile
                                }
                            val realFile = createdFile.getOrNull()
                            val finalResult =
                                if (realFile == null) {
                                    ErrorResult(RingtoneError.FILE_FAILED)
                                } else {
                                    Success(realFile)
                                }
                            when (finalResult) {
                                is Success -> {
                                    val realFileInstance = finalResult.value
                                    // A failed copy leaves insertRingtone with its error, and
                                    // nothing is inserted.
                                    val copied = application.copyRawResource(
                                        FileOutputStream(realFileInstance),
                                        ringtone.resId,
                                    )
                                    // Because apply is inline, this return exits insertRingtone
                                    // itself, not just the lambda.
                                    if (copied is ErrorResult) return copied
                                    put(MediaStore.MediaColumns.DATA, realFileInstance.absolutePath)
                                }

                                is ErrorResult -> {
                                    return ErrorResult(RingtoneError.FILE_FAILED)
                                }
                            }
                        }

                        is ErrorResult -> {
                            return ErrorResult(RingtoneError.FILE_FAILED)
                        }
                    }
                }

                // These columns are set on every path that reaches here, marking the file as a
                // ringtone, alarm and notification sound but not as music.
                put(MediaStore.MediaColumns.DISPLAY_NAME, "${ringtone.name}.mp3")
                put(MediaStore.MediaColumns.TITLE, ringtone.title)
                put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg")
                put(MediaStore.Audio.Media.IS_RINGTONE, true)
                put(MediaStore.Audio.Media.IS_ALARM, true)
                put(MediaStore.Audio.Media.IS_NOTIFICATION, true)
                put(MediaStore.Audio.Media.IS_MUSIC, false)
            }

    return withContext(Dispatchers.IO) {
        insertRingtone(application, ringtone, ringtoneValues)
    }
}

/**
 * A null Uri from a failed insert becomes NOT_FOUND without calling checkWriteSettings. Afterwards
 * MODIFY_SETTINGS_DENIED shows accept_modify_settings, any other error shows error_set, and
 * success shows success_set.
 */
suspend fun setContactRingtone(
    view: View,
    type: RingtoneType,
    song: Song,
    contactPhone: ContactRef?,
): OperationResult<AbstractPermissionState> {
    val context = view.context
    val show = defaultTag.showStep(view, type)

    val result =
        withContext(Dispatchers.IO) {
            val ringtoneUri =
                when (val findUriResult = findRingtoneUri(context, song)) {
                    is Success -> findUriResult.value
                    is ErrorResult -> {
                        val resultFallback =
                            insertRingtone(
                                context.applicationContext as Application,
                                song,
                            )
                        if (resultFallback is Success) {
                            resultFallback.value
                        } else {
                            null
                        }
                    }
                }

            if (ringtoneUri == null) {
                ErrorResult(PermissionError.NOT_FOUND)
            } else {
                checkWriteSettings(
                    context,
                    type,
                    ringtoneUri,
                    contactPhone,
                )
            }
        }

    // An IllegalArgumentException raised while showing the message is swallowed, so the result is
    // still returned.
    try {
        when (result) {
            is Success -> {
                show(R.string.success_set)
            }
            is ErrorResult -> {
                val permissionError = result.error
                if (permissionError == PermissionError.MODIFY_SETTINGS_DENIED) {
                    show(R.string.accept_modify_settings)
                } else {
                    show(R.string.error_set)
                }
            }
        }
    } catch (_: IllegalArgumentException) {
    }

    return result
}

/**
 * For CONTACT, it writes the Uri string into the selected contact's CUSTOM_RINGTONE column. For
 * any other type, it checks verifyContactRingtoneUpdate and, while that is false, runs
 * updateContactRingtoneStep and recurses. Starting from retryCount 0, calls 0 to 4 each run one
 * update step, and call 5 returns RETRIES_EXHAUSTED unless its check passes. tailrec turns the
 * self-call into a loop.
 */
@Suppress("ReturnCount")
tailrec suspend fun assignRingtoneToContact(
    type: RingtoneType,
    context: Context,
    uri: Uri?,
    selected: ContactRef?,
    retryCount: Int,
): OperationResult<AbstractPermissionState> {
    // Only evaluated when the ringtone is not meant for a contact
    val isUpdated by lazy {
        verifyContactRingtoneUpdate(
            context,
            type,
            uri,
        )
    }

    if (type == RingtoneType.CONTACT) {
        return if (selected != null) {
            val values =
                ContentValues().apply {
                    put(
                        ContactsContract.Contacts.CUSTOM_RINGTONE,
                        uri.toString(),
                    )
                }

            val rowsUpdated =
                context.contentResolver.update(
                    ContactsContract.Contacts.CONTENT_URI,
                    values,
                    "_id = ${selected.id}",
                    null,
                )

            // The contact is matched by _id; any row count other than 1, including 0 for an
            // unknown id, gives UPDATE_FAILED.
            if (rowsUpdated == 1) {
                Success(PermissionState.GRANTED)
            } else {
                ErrorResult(RingtoneError.UPDATE_FAILED)
            }
        } else {
            ErrorResult(RingtoneError.NO_CONTACT)
        }
    }

    if (isUpdated) {
        return Success(PermissionState.GRANTED)
    }
    if (retryCount == 5) {
        return ErrorResult(RingtoneError.RETRIES_EXHAUSTED)
    }

    withContext(Dispatchers.IO) {
        updateContactRingtoneStep(
            context,
            type,
            uri,
        )
    }
    // selected is passed as null on retries, which is harmless because only the CONTACT branch
    // reads it and that branch always returns before reaching here.
    return assignRingtoneToContact(
        type,
        context,
        uri,
        null,
        retryCount + 1,
    )
}

/**
 * Reads the whole raw resource into memory and then writes it to outputStream in one call, and use
 * closes both streams. Read and write exceptions become COPY_FAILED, while an exception from
 * openRawResource lies outside runCatching and propagates.
 */
@Suppress("ReturnCount")
fun Application.copyRawResource(
    outputStream: OutputStream,
    rawResourceId: Int,
): OperationResult<AbstractPermissionState> =
    outputStream.use { fileOutputStream ->
        resources.openRawResource(rawResourceId).use { rawInputStream ->
            val copied =
                runCatching {
                    // The starting capacity is the larger of DEFAULT_BUFFER_SIZE and available();
                    // the buffer still grows if available() understates the size.
                    val bufferStream =
                        ByteArrayOutputStream(
                            max(
                                DEFAULT_BUFFER_SIZE,
                                rawInputStream.available(),
                            ),
                        )
                    rawInputStream.copyTo(bufferStream, DEFAULT_BUFFER_SIZE)
                    fileOutputStream.write(
                        bufferStream.toByteArray(),
                    )
                    Success(PermissionState.GRANTED)
                }

            copied.getOrElse { ErrorResult(RingtoneError.COPY_FAILED) }
        }
    }
