/*
 * Assigns a ringtone to a contact only when the app may write system settings. Otherwise it
 * returns a Failure holding WriteSettingsDenied and assigns nothing.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.provider.Settings

suspend fun checkWriteSettings(
    context: Context,
    type: RingtoneType,
    uri: Uri?,
    contact: ContactRef?,
): OperationResult<AbstractPermissionState> {
    val permission = if (Settings.System.canWrite(context)) {
        Success(WriteSettingsGranted)
    } else {
        Failure(WriteSettingsDenied)
    }

    return when (permission) {
        is Success -> assignRingtoneToContact(type, context, uri, contact, 0)
        is Failure -> permission
    }
}
