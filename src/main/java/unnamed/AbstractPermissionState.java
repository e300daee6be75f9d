package unnamed;

/** Base of the permission states that ringtone steps report on success. */
public abstract class AbstractPermissionState {
}
