/*
 * Kinds of ringtone target, each with the string resource id that names it in user messages.
 */
package unnamed;

import com.welteria.topislamicringtone.R;

public enum RingtoneType {

    CONTACT(R.string.contact), DEFAULT(R.string.ringtone), ALARM(R.string.alarm), NOTIFICATION(R.string.notification);

    public final int stringRes;

    RingtoneType(int stringRes) {
        this.stringRes = stringRes;
    }

}
