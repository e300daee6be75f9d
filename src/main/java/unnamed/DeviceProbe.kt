package unnamed

import android.os.Build

/** Checks on the running device's SDK level, in the form AppIntroPermissionGroup.shouldCheck takes. */
object DeviceProbe {
    @JvmField
    val SDK_AFTER_28: () -> Boolean = { Build.VERSION.SDK_INT > 28 }

    @JvmField
    val SDK_AFTER_30: () -> Boolean = { Build.VERSION.SDK_INT > 30 }
}
