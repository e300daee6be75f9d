package unnamed

import android.content.Context
import android.location.LocationManager
import androidx.core.content.edit
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.google.android.gms.location.LocationResult

/** Enqueues the app's background work; a run already queued is kept. */
fun Context.scheduleWorkers() {
    WorkManager.getInstance(this)
        .enqueueUniqueWork(AppWorker.NAME, ExistingWorkPolicy.KEEP, OneTimeWorkRequestBuilder<AppWorker>().build())
}

/** What a worker run works on: the device's last known location, if any. */
class WorkerInput(val location: LocationResult?)

/** Loads each feature's settings for the device's last known location. */
class AppWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val locations = applicationContext.getSystemService(LocationManager::class.java)
        val last = try {
            locations.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
        } catch (e: SecurityException) {
            null
        }
        runWorker(WorkerInput(last?.let { LocationResult.create(listOf(it)) }), this)
        return Result.success()
    }

    companion object {
        const val NAME = "app_work"
    }
}

/** A feature's location, handed to WorkScheduler.loadConfig. */
class LocationSink(@JvmField val spec: FeatureSpec, @JvmField val result: LocationResult) {
    val value get() = result.lastLocation?.let { "${it.latitude},${it.longitude}" }
}

object WorkScheduler {
    /** Stores the feature's location unless one is stored and force is false; gives the stored one. */
    @JvmStatic
    fun loadConfig(context: Context, featureId: String, force: Boolean, sink: LocationSink): String? {
        val prefs = context.getSharedPreferences("feature_config", Context.MODE_PRIVATE)
        if (force || !prefs.contains(featureId)) {
            prefs.edit(commit = true) { putString(featureId, sink.value) }
        }
        return prefs.getString(featureId, null)
    }
}
