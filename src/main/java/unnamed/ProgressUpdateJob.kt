/*
 * Reads the fragment's media player position and duration and passes both to updateProgressLoop;
 * ProgressUpdateJob.run only delegates to progressUpdateJob with the fragment it was built with.
 */
package unnamed

import com.welteria.topislamicringtone.RingtonesFragment
import kotlinx.coroutines.CoroutineScope

suspend fun progressUpdateJob(
    scope: CoroutineScope,
    view: RingtonesFragment,
) {
    // Any exception from reading the player or updating the view is caught and dropped, so a
    // failed tick still returns normally.
    runCatching {
        val currentPosition = view.mp.currentPosition
        val fullDuration = view.mp.duration
        view.updateProgressLoop(currentPosition, fullDuration)
    }
}

/** The job RingtoneItemBinding starts on the fragment's JobScope: it runs progressUpdateJob. */
class ProgressUpdateJob(
    private val view: RingtonesFragment,
    @Suppress("UNUSED_PARAMETER") continuation: ContinuationHandle?,
) {
    suspend fun run(scope: CoroutineScope) = progressUpdateJob(scope, view)
}
