package unnamed;

import com.welteria.topislamicringtone.R;

public final class Messages {
    public static final int contact = R.string.contact;
    public static final int ringtone = R.string.ringtone;
    public static final int alarm = R.string.alarm;
    public static final int notification = R.string.notification;

    private Messages() {
    }
}
