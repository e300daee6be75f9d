/*
 * Sets the view model's selected song as the selected contact's ringtone, discards the result,
 * then calls onComplete.complete().
 */
package unnamed

import android.view.View

suspend fun setContactRingtoneJob(
    view: View,
    provider: RingtoneViewModel,
    selected: ContactRef?,
    onComplete: CompletionCallback,
) {
    val type = RingtoneType.CONTACT
    val song = provider.selectedSong

    setContactRingtone(
        view,
        type,
        song,
        selected,
    )
    onComplete.complete()
}
