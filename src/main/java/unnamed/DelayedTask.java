package unnamed;

import android.content.Context;

/** Queues a contact's own ringtone in the RingtoneCache under the contact's id. */
public final class DelayedTask implements Runnable {
    public final Context context;
    public final String contactId;
    public final String ringtone;

    public DelayedTask(Context context, String contactId, String ringtone) {
        this.context = context;
        this.contactId = contactId;
        this.ringtone = ringtone;
    }

    @Override
    public final void run() {
        new MultiplexFunction(1, context, contactId).invoke(ringtone);
    }
}
