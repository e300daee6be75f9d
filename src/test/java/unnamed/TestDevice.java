package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Test helper: sets what the phone allows this app. */
public final class TestDevice {
    private TestDevice() {
    }

    /** Settings.System.canWrite answers through the app op. */
    public static void setCanWriteSettings(boolean allowed) {
        Context app = RuntimeEnvironment.getApplication();
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        Shadows.shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(),
                app.getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }
}
