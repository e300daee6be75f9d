/*
 * Five shared state constants. Each is a distinct instance with no fields declared here, so they
 * can only be told apart by reference.
 */
package unnamed;

public final class PermissionState extends AbstractPermissionState {
    public static final PermissionState NOT_SET = new PermissionState();
    public static final PermissionState PENDING = new PermissionState();
    public static final PermissionState ACTIVE = new PermissionState();
    public static final PermissionState FAILED = new PermissionState();
    public static final PermissionState GRANTED = new PermissionState();
}
