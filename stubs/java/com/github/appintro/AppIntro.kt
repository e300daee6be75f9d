// Stand-in for the AppIntro library (com.github.appintro), which no registry here serves. Only the
// members the app uses: it shows the added slides in a pager, asks a slide's permissions the Android
// way when the user moves past it, and calls the intro's callbacks.
package com.github.appintro

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

abstract class AppIntro : AppCompatActivity() {
    private val slides = mutableListOf<Fragment>()

    // Slide position (1-based) to its permissions and the required ones among them
    private val slidePermissions = mutableMapOf<Int, Pair<Array<String>, Array<String>>>()
    private lateinit var pager: ViewPager
    private lateinit var nextButton: Button
    private lateinit var skipButton: Button
    private var doneText: CharSequence? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.appintro_intro_layout)
        pager = findViewById(R.id.view_pager)
        nextButton = findViewById(R.id.next)
        skipButton = findViewById(R.id.skip)
        pager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = slides.size
            override fun getItem(position: Int) = slides[position]
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = updateButtons()
        })
        nextButton.setOnClickListener { moveNext() }
        skipButton.setOnClickListener { pager.currentItem = slides.size - 1 }
    }

    protected fun addSlide(fragment: Fragment) {
        slides.add(fragment)
        pager.adapter?.notifyDataSetChanged()
        updateButtons()
    }

    protected fun askForPermissions(permissions: Array<String>, slideNumber: Int, required: Array<String>) {
        slidePermissions[slideNumber] = permissions to required
    }

    protected fun setDoneText(text: CharSequence?) {
        doneText = text
        updateButtons()
    }

    protected fun setSkipButtonEnabled(enabled: Boolean) {
        skipButton.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    open fun onIntroFinished() {}

    protected open fun onUserDeniedPermission(permissionName: String) {}

    protected open fun onUserDisabledPermission(permissionName: String) {}

    private fun isLastSlide() = pager.currentItem == slides.size - 1

    // The last slide shows the done text in place of "next", and no button when that text is empty.
    private fun updateButtons() {
        if (isLastSlide()) {
            nextButton.text = doneText
            nextButton.visibility = if (doneText.isNullOrEmpty()) View.GONE else View.VISIBLE
        } else {
            nextButton.setText(R.string.appintro_next_button)
            nextButton.visibility = View.VISIBLE
        }
    }

    private fun moveNext() {
        val slideNumber = pager.currentItem + 1
        val missing = slidePermissions[slideNumber]?.first?.filter {
            ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
        }
        when {
            !missing.isNullOrEmpty() -> ActivityCompat.requestPermissions(this, missing.toTypedArray(), slideNumber)
            isLastSlide() -> onIntroFinished()
            else -> pager.currentItem = slideNumber
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val required = slidePermissions[requestCode]?.second ?: return
        var allowed = true
        permissions.forEachIndexed { i, permission ->
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED && permission in required) {
                allowed = false
                // Without a rationale to show, the user has told Android never to ask again.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    onUserDeniedPermission(permission)
                } else {
                    onUserDisabledPermission(permission)
                }
            }
        }
        if (allowed) {
            pager.currentItem = requestCode
        }
    }
}
