/*
 * Declares a fixed set of AppIntro permission groups and decides whether the app may proceed. A
 * group counts only when its shouldCheck function returns true. Each counted group must have all
 * its REQUIRED permissions granted, and the app must also be allowed to write system settings.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

import com.github.appintro.model.AppIntroPermissionGroup;
import com.github.appintro.model.PermissionLevel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

public abstract class PermissionGroups {
    public static final Set<AppIntroPermissionGroup> permissionGroups;

    static {
        // Coarse location is required and fine location is optional, so only the coarse grant
        // affects the REQUIRED check.
        AppIntroPermissionGroup locationGroup = new AppIntroPermissionGroup(MapsKt.mapOf(new Pair<>("android.permission.ACCESS_COARSE_LOCATION", PermissionLevel.REQUIRED), new Pair<>("android.permission.ACCESS_FINE_LOCATION", PermissionLevel.OPTIONAL)));
        // Storage and Bluetooth groups pass a DeviceProbe value as a second constructor argument;
        // the other groups use the one-argument form.
        AppIntroPermissionGroup storageGroup = new AppIntroPermissionGroup(MapsKt.mapOf(new Pair<>("android.permission.WRITE_EXTERNAL_STORAGE", PermissionLevel.REQUIRED), new Pair<>("android.permission.READ_EXTERNAL_STORAGE", PermissionLevel.REQUIRED)), DeviceProbe.SDK_AFTER_28);
        AppIntroPermissionGroup phonePermissionGroup = new AppIntroPermissionGroup(Collections.singletonMap("android.permission.READ_PHONE_STATE", PermissionLevel.REQUIRED));
        AppIntroPermissionGroup contactPermissionsGroup = new AppIntroPermissionGroup(MapsKt.mapOf(new Pair<>("android.permission.READ_CONTACTS", PermissionLevel.REQUIRED), new Pair<>("android.permission.GET_ACCOUNTS", PermissionLevel.REQUIRED), new Pair<>("android.permission.WRITE_CONTACTS", PermissionLevel.REQUIRED)));
        AppIntroPermissionGroup bluetoothPermissionGroup = new AppIntroPermissionGroup(MapsKt.mapOf(new Pair<>("android.permission.BLUETOOTH_SCAN", PermissionLevel.OPTIONAL), new Pair<>("android.permission.BLUETOOTH_CONNECT", PermissionLevel.OPTIONAL)), DeviceProbe.SDK_AFTER_30);
        permissionGroups = SetsKt.setOf(new AppIntroPermissionGroup[]{locationGroup, storageGroup, phonePermissionGroup, contactPermissionsGroup, bluetoothPermissionGroup});
    }

    /**
     * Returns true only when every counted group passes and Settings.System.canWrite also passes.
     */
    public static boolean hasRequiredPermissions(Context context) {

        List filteredGroups = new ArrayList();
        for (Object entry : permissionGroups) {
            AppIntroPermissionGroup permissionGroup = (AppIntroPermissionGroup) entry;
            // The group's shouldCheck function is invoked and its Boolean unboxed, so only groups
            // whose check returns true are tested below.
            boolean shouldCheck = ((Boolean) permissionGroup.getShouldCheck().invoke()).booleanValue();
            if (shouldCheck) {
                filteredGroups.add(permissionGroup);
            }
        }
        // When no group is counted, the result rests on the write-settings check alone.
        if (!filteredGroups.isEmpty()) {
            Iterator iterator = filteredGroups.iterator();
            while (iterator.hasNext()) {
                AppIntroPermissionGroup group = (AppIntroPermissionGroup) iterator.next();

                boolean hasPermissions = group.checkPermissions(context, PermissionLevel.REQUIRED);

                if (!hasPermissions) {
                    // The first group missing a required permission ends the check, and canWrite
                    // is then never called.
                    return false;
                }
            }
        }
        // Settings.System.canWrite reports whether the app may modify system settings.
        if (Settings.System.canWrite(context)) {
            return true;
        } else return false;
    }

}
