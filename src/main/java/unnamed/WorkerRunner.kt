package unnamed

import androidx.work.CoroutineWorker

/**
 * Loads the settings of each feature the device's SDK covers for the input's location (through
 * MultiplexFunction kind 0); without a location there is nothing to load.
 */
suspend fun runWorker(input: WorkerInput, worker: CoroutineWorker): Unit {
    val location = input.location ?: return
    FeatureRegistry.featureSpecs.forEach { MultiplexFunction(0, worker.applicationContext, location).invoke(it) }
}
