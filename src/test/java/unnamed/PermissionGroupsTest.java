/*
 * Checks PermissionGroups.hasRequiredPermissions under Robolectric. Each test grants or denies
 * runtime permissions on the shadow application and switches the write-settings app op through
 * TestDevice. The tests expect false with nothing granted, with one permission denied or with
 * write settings refused. They expect true once all of REQUIRED is granted. On SDK 28 a denied
 * external-storage write no longer blocks.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PermissionGroupsTest {
    /**
     * Permissions the tests grant together. Granting all of them while write settings is allowed
     * is what turns the check true.
     */
    private static final String[] REQUIRED = {"android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE", "android.permission.READ_CONTACTS",
            "android.permission.GET_ACCOUNTS", "android.permission.WRITE_CONTACTS"};

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void requiredPermissionsAndWriteSettingsAreNeeded() {
        // Write settings is allowed first, so the false result can only come from the permissions,
        // none of which are granted yet.
        TestDevice.setCanWriteSettings(true);
        assertFalse(PermissionGroups.hasRequiredPermissions(app));

        // Fine location and both Bluetooth permissions are optional: they never block.
        Shadows.shadowOf(app).grantPermissions(REQUIRED);
        assertTrue(PermissionGroups.hasRequiredPermissions(app));

        TestDevice.setCanWriteSettings(false);
        // Every permission is still granted here, so withdrawing write settings alone must turn
        // the answer back to false.
        assertFalse(PermissionGroups.hasRequiredPermissions(app));
    }

    @Test
    public void oneMissingRequiredPermissionFails() {
        TestDevice.setCanWriteSettings(true);
        Shadows.shadowOf(app).grantPermissions(REQUIRED);
        Shadows.shadowOf(app).denyPermissions("android.permission.WRITE_CONTACTS");
        assertFalse(PermissionGroups.hasRequiredPermissions(app));
    }

    @Test
    public void storageGroupIsSkippedUpToSdk28() {
        // The storage group's shouldCheck reads SDK_INT; at 28 it is false.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        TestDevice.setCanWriteSettings(true);
        Shadows.shadowOf(app).grantPermissions(REQUIRED);
        Shadows.shadowOf(app).denyPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        assertTrue(PermissionGroups.hasRequiredPermissions(app));
    }
}
