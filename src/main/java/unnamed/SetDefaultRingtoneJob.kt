/*
 * Runs setDefaultRingtone with type CONTACT for the selected contact, ignores its result, then
 * signals onComplete.
 */
package unnamed

import android.view.View

suspend fun setDefaultRingtoneJob(
    view: View,
    selected: ContactRef?,
    onComplete: CompletionCallback,
) {
    val type = RingtoneType.CONTACT
    setDefaultRingtone(
        view,
        type,
        selected,
    )
    onComplete.complete()
}
