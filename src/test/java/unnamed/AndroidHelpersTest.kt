/*
 * Checks two Android helpers under Robolectric, each picking its behaviour by an integer kind.
 * HandlerRunnable kind 0 posts message 1 to the scheduler's handler, and kind 1 runs performUpdate
 * while holding the scheduler's lock. WifiIpLookup kind 0 returns the configured networks, and
 * kind 1 returns the connection address or throws once Wi-Fi is off.
 */
package unnamed

import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class AndroidHelpersTest {
    @Test
    fun handlerRunnablePostsOrUpdatesUnderLock() {
        var heldLock = false
        val scheduler = object : UpdateScheduler(Handler(Looper.getMainLooper())) {
            // Records whether the scheduler's lock is held at the moment performUpdate runs.
            override fun performUpdate() { heldLock = Thread.holdsLock(lock) }
        }
        HandlerRunnable(scheduler, 0).run()
        // The main looper is not idled, so message 1 stays queued where hasMessages can see it.
        assertTrue(scheduler.handler.hasMessages(1))
        assertFalse(heldLock)
        HandlerRunnable(scheduler, 1).run()
        assertTrue(heldLock)
    }

    @Test
    fun wifiIpLookupGivesNetworksOrAddress() {
        val wifi = RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Android keeps a plain SSID wrapped in double quotes, so the expected list keeps them
        // too.
        wifi.addNetwork(WifiConfiguration().apply { SSID = "\"home\"" })
        assertEquals(listOf("\"home\""), (WifiIpLookup(wifi, 0).invoke() as List<*>).map { (it as WifiConfiguration).SSID })

        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setInetAddress(InetAddress.getLoopbackAddress())
        shadowOf(wifi).setConnectionInfo(info)
        // Enabled first because kind 1 throws while Wi-Fi is off, as the last assertion shows.
        wifi.isWifiEnabled = true
        assertEquals(InetAddress.getLoopbackAddress(), (WifiIpLookup(wifi, 1).invoke() as IpResult).address)

        wifi.isWifiEnabled = false
        assertThrows(Exception::class.java) { WifiIpLookup(wifi, 1).invoke() }
    }
}
