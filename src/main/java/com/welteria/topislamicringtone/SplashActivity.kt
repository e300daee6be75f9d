/*
 * Runs the first-run intro on AppIntro. onCreate adds a slide for each permission group that still
 * needs attention, a write-settings slide when system settings cannot be written, and a EULA slide
 * until acceptance is stored. onResume refreshes the check on a PermissionSlide fragment and ends
 * the intro early once the exit conditions hold. onIntroFinished saves preferences, may schedule
 * workers, opens MainActivity and closes this screen, while introPending stops it from running
 * twice.
 */
package com.welteria.topislamicringtone

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import com.github.appintro.AppIntro
import com.github.appintro.model.PermissionLevel
import unnamed.AppInit
import unnamed.EulaSlide
import unnamed.PermissionCheck
import unnamed.PermissionGroups
import unnamed.PermissionSlide
import unnamed.PreferenceUpdate
import unnamed.SplashListener
import unnamed.ViewTags
import unnamed.createSlide
import unnamed.scheduleWorkers
import unnamed.setInsetsListener

class SplashActivity : AppIntro(), SplashListener {

    var handler: Handler? = null

    // One slide per entry of PermissionGroups.permissionGroups, matched by position
    val permissionSlides = arrayListOf(
        createSlide(
            R.drawable.icon_location_gold,
            R.string.location_title,
            R.string.location_description),
        createSlide(
            R.drawable.icon_media_gold,
            R.string.media_title,
            R.string.media_description), createSlide(
            R.drawable.icon_phone_gold,
            R.string.phone_title,
            R.string.phone_description), createSlide(
            R.drawable.icon_contacts_gold,
            R.string.contacts_title,
            R.string.contacts_description), createSlide(
            R.drawable.icon_bluetooth_gold,
            R.string.bluetooth_title,
            R.string.bluetooth_description))


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setDoneText("")
        // Skip is disabled, so the user cannot jump past the permission and EULA slides.
        setSkipButtonEnabled(false)

        handler = Handler()

        // Counts only the slides actually added, so askForPermissions gets the 1-based position of
        // the slide just added. For example, if the first group is filtered out, the second
        // group's slide becomes position 1.
        var slideNumber = 0
        // Slides pair with PermissionGroups.permissionGroups by position, and zip stops at the shorter list. A
        // slide is added when the group's required permissions are missing, or when
        // "optionalPermissions" is unset or true.
        permissionSlides.zip(PermissionGroups.permissionGroups)
            .filter { (_, group) -> group.shouldCheck() }
            .forEach { (slide, group) ->
                if (!group.checkPermissions(this, PermissionLevel.REQUIRED) ||
                    getSharedPreferences("ringtones_pref", MODE_PRIVATE)
                        .getBoolean("optionalPermissions", true)) {
                    slideNumber++
                    addSlide(slide)
                    askForPermissions(group.permissions(),
                        slideNumber,
                        group.permissions(PermissionLevel.REQUIRED))
                }
            }

        // The write-settings slide comes after the group slides and is not counted in slideNumber.
        // Its check is built with 1 here, and onResume replaces it with one built with 0.
        if (!Settings.System.canWrite(this)) {
            val permissionSlide = PermissionSlide()
            permissionSlide.check = PermissionCheck(this, 1)
            permissionSlide.arguments = Bundle().apply {
                putInt("permissionIcon", R.drawable.icon_phone_gold)
                putInt("permissionTitle", R.string.settings)
                putInt("permissionDescription", R.string.need_write_settings_permission)
            }
            addSlide(permissionSlide)
        }

        // The EULA slide is added last, so it is the final page. It keeps appearing until
        // "accepted_eula" is stored as true in "eula_prefs".
        if (getSharedPreferences("eula_prefs",
                MODE_PRIVATE)
                .getBoolean("accepted_eula",
                    false).not()) {
            addSlide(EulaSlide())
        }

        findViewById<View>(com.github.appintro.R.id.background).setInsetsListener(ViewTags(WindowInsetsCompat.Type.systemBars()))
        findViewById<ConstraintLayout>(com.github.appintro.R.id.background)
            .setBackgroundResource(R.drawable.new_background)

        // Gives the pager a bottom margin equal to AppIntro's bottom bar height, so slide content
        // does not sit under the bar. If the layout params are not MarginLayoutParams, the margin
        // is skipped.
        val viewPager = findViewById<View>(com.github.appintro.R.id.view_pager)
        viewPager.layoutParams.let { it as? ViewGroup.MarginLayoutParams }
            ?.let { margin ->
                margin.setMargins(0,
                    0,
                    0,
                    this.resources
                        .getDimension(com.github.appintro.R.dimen.appintro_bottombar_height)
                        .toInt())

                viewPager.requestLayout()
            }
    }

    /**
     * Guards onIntroFinished, which can be reached both from AppIntro's own finish and from
     * onResume.
     */
    var introPending = true

    override fun onIntroFinished() {

        if (introPending) {
            getSharedPreferences("ringtones_pref",
                MODE_PRIVATE).edit().apply {
                PreferenceUpdate(1, 20).invoke(this)
                apply()
            }
            val intent = Intent(this, MainActivity::class.java)
            val context = this.applicationContext

            // Scheduling runs only while AppInit.isInitialized is false. The flag is set before
            // the call, so if the call throws the flag stays true and scheduling is not retried.
            // Any failure is swallowed so that MainActivity still opens.
            try {
                if (!AppInit.isInitialized) {
                    AppInit.isInitialized = true
                    context.scheduleWorkers()
                }
            } catch (e: Throwable) {
                // ignore
            }

            startActivity(
                intent)
            finish()
            introPending = false
        }
    }

    var settingsDialogShown = false

    override fun onResume() {
        super.onResume()
        // onResume also runs when the user comes back from the system settings screen, so the
        // found PermissionSlide gets a fresh check each time.
        val slideFragment =
            supportFragmentManager.fragments.find { fragment ->
                fragment is PermissionSlide
            }

        slideFragment?.let {
            (it as? PermissionSlide)?.check = PermissionCheck(this, 0)
        }

        // Finishes at once only when all three hold: required permissions are granted,
        // "accepted_eula" is true and "optionalPermissions" is false. The missing default for
        // "optionalPermissions" is true, which blocks this path. The write-settings permission is
        // not part of this test.
        if (PermissionGroups.hasRequiredPermissions(this) &&
            getSharedPreferences("eula_prefs",
                MODE_PRIVATE).getBoolean("accepted_eula",
                false) &&
            getSharedPreferences("ringtones_pref",
                MODE_PRIVATE).getBoolean("optionalPermissions",
                true).not()) {
            onIntroFinished()
        }
    }

    /**
     * Shows a toast on each denial and does nothing else.
     */
    override fun onUserDeniedPermission(permissionName: String) {
        Toast.makeText(this,
            R.string.must_accept,
            Toast.LENGTH_SHORT).show()
    }

    override fun onUserDisabledPermission(permissionName: String) {
        // The dialog appears at most once per activity instance, because the flag is not saved.
        // Back and outside taps cannot dismiss it, so the settings button is its only action.
        if (settingsDialogShown.not()) {
            AlertDialog.Builder(
                this)
                .setTitle(R.string.permissions_needed)
                .setMessage(R.string.permission_blanket_explanation)
                .setPositiveButton(R.string.settings) { _, _ ->
                    startActivity(Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:$packageName")))
                }
                .create()
                .apply {
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                }
                .show()
            settingsDialogShown = true
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
