/*
 * Shows a single text view with the app name and the installed version filled into the about_text
 * string.
 */
package com.welteria.topislamicringtone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/** The app's name and version. */
class AboutFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Reads this package's version name from the package manager; flags 0 asks for no extra
        // details.
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        return TextView(context).apply { text = getString(R.string.about_text, getString(R.string.app_name), version) }
    }
}
