package unnamed;

import com.github.appintro.model.PermissionLevel;

/** One permission of a group and the level at which it is asked. */
public final class PermissionRequest {
    public final String permission;
    public final PermissionLevel level;

    public PermissionRequest(String permission, PermissionLevel level) {
        this.permission = permission;
        this.level = level;
    }
}
