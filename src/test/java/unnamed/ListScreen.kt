package unnamed

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.welteria.topislamicringtone.MainActivity
import com.welteria.topislamicringtone.R
import com.welteria.topislamicringtone.RingtonesFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Starts MainActivity and returns its first screen, the ringtone list, with its songs loaded. */
fun startList(): RingtonesFragment {
    // AndroidViewModelFactory keeps the first Application in a static; each test has its own.
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
        .apply { isAccessible = true }.set(null, null)
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idle()
    val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    return host.childFragmentManager.fragments[0] as RingtonesFragment
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Idles the main looper until done() holds, for work that runs on Dispatchers.IO. */
fun idleUntil(done: () -> Boolean) {
    for (i in 0 until 100) {
        if (done()) break
        Thread.sleep(10)
        idle()
    }
    idle()
}
