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

    private Messages() {
    }
}
