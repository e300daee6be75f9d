/*
 * Robolectric tests of SplashActivity's intro. They cover which slides it builds from granted
 * permissions, the write-settings state and saved preferences, and what accepting the EULA stores
 * and starts. They also cover how denied permission results are answered. Before each test the
 * AppInit flag is reset and runWorkAtOnce is called on the app. Preferences must be committed
 * before start(), because the activity reads them when it is built.
 */
package com.welteria.topislamicringtone

import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.widget.Button
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import androidx.work.WorkManager
import unnamed.AppInit
import unnamed.AppWorker
import unnamed.EulaSlide
import unnamed.IntroSlide
import unnamed.TestDevice
import unnamed.runWorkAtOnce

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Granted in the second and third tests, so only the permissions they deny afterwards, or
     * none, are missing.
     */
    private val required = arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.READ_CONTACTS",
        "android.permission.GET_ACCOUNTS", "android.permission.WRITE_CONTACTS")

    @Before
    fun freshProcess() {
        // Reset so the EULA test can see accepting set it to true again.
        AppInit.isInitialized = false
        runWorkAtOnce(app)
    }

    private fun prefs(name: String) = app.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * setup() takes the activity through create, start and resume, so its slides exist when this
     * returns.
     */
    private fun start() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /**
     * The !! throws if the intro pager has no adapter yet.
     */
    private fun SplashActivity.slides() = findViewById<ViewPager>(com.github.appintro.R.id.view_pager).adapter!!.count

    @Test
    fun introShowsWhatIsMissingAndAcceptingTheEulaFinishesItOnce() {
        TestDevice.setCanWriteSettings(false)
        val activity = start()
        // Five permission groups (optional permissions are offered while unset), write settings, EULA
        assertEquals(7, activity.slides())
        // Index 6 is the seventh and last slide, the EULA, which is then created and clicked.
        activity.findViewById<ViewPager>(com.github.appintro.R.id.view_pager).currentItem = 6
        shadowOf(Looper.getMainLooper()).idle()
        val eula = activity.supportFragmentManager.fragments.filterIsInstance<EulaSlide>().single()
        eula.requireView().findViewById<Button>(R.id.slide_button).performClick()

        assertTrue(prefs("eula_prefs").getBoolean("accepted_eula", false))
        assertFalse(prefs("ringtones_pref").getBoolean("optionalPermissions", true))
        assertTrue(AppInit.isInitialized)
        // Exactly one work entry is recorded under AppWorker.NAME.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork(AppWorker.NAME).get().size)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        // The first start was already consumed, so null here means a second finish call starts no
        // second activity.
        activity.onIntroFinished()
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun withOptionalPermissionsOffOnlyGroupsMissingARequiredOneAreShown() {
        TestDevice.setCanWriteSettings(true)
        shadowOf(app).grantPermissions(*required)
        shadowOf(app).denyPermissions("android.permission.READ_CONTACTS")
        // commit() writes synchronously, so the activity built next reads false.
        prefs("ringtones_pref").edit().putBoolean("optionalPermissions", false).commit()
        val activity = start()
        assertEquals(2, activity.slides())
        assertEquals(R.string.contacts_title, activity.supportFragmentManager.fragments
            .filterIsInstance<IntroSlide>().first().requireArguments().getInt("permissionTitle"))
    }

    @Test
    fun comingBackWithEverythingDoneFinishesTheIntroByItself() {
        TestDevice.setCanWriteSettings(true)
        shadowOf(app).grantPermissions(*required)
        prefs("eula_prefs").edit().putBoolean("accepted_eula", true).commit()
        prefs("ringtones_pref").edit().putBoolean("optionalPermissions", false).commit()
        // Nothing is missing and the EULA is accepted, so start() alone finishes the activity and
        // launches MainActivity.
        val activity = start()
        assertTrue(activity.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aDeniedPermissionToastsAndOneDeniedForGoodOpensTheSettingsDialogOnce() {
        val activity = start()
        // With nothing granted, next requests the first group, whose first permission is coarse
        // location.
        activity.findViewById<Button>(com.github.appintro.R.id.next).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        // Consumed here, so the later nextStartedActivity read returns the settings intent.
        shadowOf(activity).nextStartedActivity // Android's own permission screen
        assertEquals("android.permission.ACCESS_COARSE_LOCATION", request.requestedPermissions[0])
        val denied = IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        val location = "android.permission.ACCESS_COARSE_LOCATION"

        // While a rationale may be shown, a denial is answered by a toast and no dialog.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(location, true)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied)
        assertEquals(app.getString(R.string.must_accept), ShadowToast.getTextOfLatestToast())
        assertNull(ShadowAlertDialog.getLatestAlertDialog())

        // Without a rationale the denial counts as final and opens the settings dialog.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(location, false)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // A repeated final denial must not show a second dialog.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied)
        assertEquals(1, ShadowAlertDialog.getShownDialogs().size)
        // The positive button opens this app's details screen in system settings.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)
    }
}
