/*
 * Builds the intro's slides. Plain slides read an icon, a title and a description from arguments
 * that createSlide writes under the same keys. The permission slide adds a button that opens the
 * write-settings screen unless the permission is already granted. The EULA slide wires its accept
 * button to an OnClickAction holding the slide's EulaPrompt, whose listener is the host activity
 * when that activity implements EulaListener.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.welteria.topislamicringtone.R

/** An intro slide: an icon, a title and a description, read from its arguments. */
open class IntroSlide : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.intro_slide, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws when the slide was made without createSlide's bundle, and the
        // keys read here must match the ones put there.
        val args = requireArguments()
        view.findViewById<ImageView>(R.id.slide_icon).setImageResource(args.getInt("permissionIcon"))
        view.findViewById<TextView>(R.id.slide_title).setText(args.getInt("permissionTitle"))
        view.findViewById<TextView>(R.id.slide_description).setText(args.getInt("permissionDescription"))
    }
}

/**
 * The resource ids go into the fragment's arguments, so they survive the fragment being recreated.
 */
fun createSlide(icon: Int, title: Int, description: Int): Fragment = IntroSlide().apply {
    arguments = Bundle().apply {
        putInt("permissionIcon", icon)
        putInt("permissionTitle", title)
        putInt("permissionDescription", description)
    }
}

/** Whether the app may write system settings, as it stands when asked. */
class PermissionCheck(private val activity: android.app.Activity, private val kind: Int) : () -> Boolean {
    /**
     * The check runs on each invoke rather than being cached, so a grant made in the meantime is
     * seen.
     */
    override fun invoke() = Settings.System.canWrite(activity)
}

/** The write-settings slide: its button opens the system screen that grants the permission. */
class PermissionSlide : IntroSlide() {
    var check: PermissionCheck? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.slide_button).apply {
            visibility = View.VISIBLE
            setText(R.string.settings)
            setOnClickListener {
                // A null check counts as not granted, so the settings screen opens.
                if (check?.invoke() != true) {
                    // The package: URI opens this app's own entry in the write-settings screen.
                    startActivity(Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.packageName)))
                }
            }
        }
    }
}

interface EulaListener

/** The intro's host: it hears the EULA's acceptance. */
interface SplashListener : EulaListener

class EulaPrompt {
    @JvmField var accepted = false
    @JvmField var listener: EulaListener? = null
}

/** The EULA slide: accepting it (OnClickAction kind 2) records it and finishes the intro. */
class EulaSlide : Fragment() {
    private val prompt = EulaPrompt()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.intro_slide, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This is null when the host activity doesn't implement EulaListener, and then acceptance
        // has no listener to tell.
        prompt.listener = activity as? EulaListener
        view.findViewById<TextView>(R.id.slide_title).setText(R.string.eula_title)
        view.findViewById<TextView>(R.id.slide_description).setText(R.string.eula_text)
        view.findViewById<Button>(R.id.slide_button).apply {
            visibility = View.VISIBLE
            setText(R.string.accept)
            setOnClickListener(OnClickAction(2, prompt))
        }
    }
}
