/*
 * Checks the background work and the feature lists it runs over. The first test makes WorkManager
 * run work at once and seeds a passive last-known location. It then schedules the workers and
 * idles until the unique work finishes. It expects every feature covered on this SDK to have
 * stored the location as "latitude,longitude" in feature_config.
 */
package unnamed

import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BackgroundWorkTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aWorkerRunLoadsEachCoveredFeatureForTheLastLocation() {
        runWorkAtOnce(app)
        val location = Location(LocationManager.PASSIVE_PROVIDER).apply { latitude = 21.5; longitude = 39.25 }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.PASSIVE_PROVIDER, location)

        app.scheduleWorkers()

        // single() fails if the unique work name holds zero or several entries, so this also
        // checks exactly one run was enqueued.
        val work = { WorkManager.getInstance(app).getWorkInfosForUniqueWork(AppWorker.NAME).get().single() }
        idleUntil { work().state.isFinished }
        assertEquals(WorkInfo.State.SUCCEEDED, work().state)
        val config = app.getSharedPreferences("feature_config", Context.MODE_PRIVATE).all
        // Example: latitude 21.5 and longitude 39.25 are stored as "21.5,39.25"; "third" is
        // absent, matching the registry assertion below.
        assertEquals(mapOf("first" to "21.5,39.25", "second" to "21.5,39.25", "fourth" to "21.5,39.25", "fifth" to "21.5,39.25"), config)
    }

    @Test
    fun featureRegistryKeepsWhatTheDevicesSdkCoversBothBoundsIncluded() {
        // SDK 35: ThirdFeature ends at 34; FourthFeature starts and FifthFeature ends at 35.
        assertEquals(listOf(FirstFeature, SecondFeature, FourthFeature, FifthFeature), FeatureRegistry.featureSpecs)
        assertEquals(listOf(FirstSpec, ThirdSpec, FifthSpec, SixthSpec), FeatureRegistry.permissionGroupSpecs)
    }
}
