package unnamed

import androidx.work.CoroutineWorker

/**
 * Every call throws IllegalStateException; it never returns normally.
 */
suspend fun runWorker(input: WorkerInput, worker: CoroutineWorker): Unit = throw IllegalStateException("Not implemented")
