package unnamed

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Resumes a suspended progress pass later. */
interface ResumeScheduler {
    fun scheduleResume(continuation: CancellableContinuation<Unit>)
}

/** Resumes on the main thread after PERIOD_MS. */
object DefaultResumeScheduler : ResumeScheduler {
    private const val PERIOD_MS = 100L
    private val handler = Handler(Looper.getMainLooper())

    override fun scheduleResume(continuation: CancellableContinuation<Unit>) {
        handler.postDelayed({ if (continuation.isActive) continuation.resume(Unit) }, PERIOD_MS)
    }
}
