package unnamed

import android.app.Application

/**
 * Stand-in, to be deleted when RingtoneUtilsKt.kt (the set-a-sound issue) compiles: it holds the
 * real insertRingtone. Until then nothing is inserted into MediaStore.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun insertRingtone(application: Application, ringtone: Song): Any? = null
