package unnamed;

import com.welteria.topislamicringtone.R;

/** String resource ids. */
public final class Messages {
    public static final int success_set = R.string.success_set;
    public static final int error_set = R.string.error_set;
    public static final int accept_modify_settings = R.string.accept_modify_settings;
    public static final int success_remove = R.string.success_remove;
    public static final int error_remove = R.string.error_remove;
    public static final int contact = R.string.contact;
    public static final int ringtone = R.string.ringtone;
    public static final int alarm = R.string.alarm;
    public static final int notification = R.string.notification;
    public static final int remove_ringtone_ask = R.string.remove_ringtone_ask;
    public static final int remove_ringtone = R.string.remove_ringtone;
    public static final int ok = R.string.ok;
    public static final int cancel = R.string.cancel;
    public static final int location_title = R.string.location_title;
    public static final int location_description = R.string.location_description;
    public static final int media_title = R.string.media_title;
    public static final int media_description = R.string.media_description;
    public static final int phone_title = R.string.phone_title;
    public static final int phone_description = R.string.phone_description;
    public static final int contacts_title = R.string.contacts_title;
    public static final int contacts_description = R.string.contacts_description;
    public static final int bluetooth_title = R.string.bluetooth_title;
    public static final int bluetooth_description = R.string.bluetooth_description;
    public static final int settings = R.string.settings;
    public static final int need_write_settings_permission = R.string.need_write_settings_permission;
    public static final int must_accept = R.string.must_accept;
    public static final int permissions_needed = R.string.permissions_needed;
    public static final int permission_blanket_explanation = R.string.permission_blanket_explanation;
    public static final int eula_title = R.string.eula_title;
    public static final int eula_text = R.string.eula_text;
    public static final int accept = R.string.accept;

    private Messages() {
    }
}
