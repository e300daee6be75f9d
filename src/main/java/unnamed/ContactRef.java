package unnamed;

/** A phone contact: its name, its phonebook group label and its own ringtone, if any. */
public final class ContactRef extends ContactRow {
    public final String displayName;
    public final String group;
    public final String ringtone;

    public ContactRef(int id, String displayName, String group, String ringtone) {
        super(id);
        this.displayName = displayName;
        this.group = group;
        this.ringtone = ringtone;
    }
}
