package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object CoroutineUtils {
    /** A result holding a caught exception throws it. */
    @JvmStatic fun throwOnFailure(result: Any?) {
        if (result is CaughtFailure) throw result.exception
    }

    /** Starts the progress job on the scope. */
    @JvmStatic fun launch(scope: JobScope, job: ProgressUpdateJob): Job = scope.launch { job.run(this) }
}
