package unnamed;

/** A listed contact, as far as the contact cache needs it: its row id. */
public class ContactRow {
    public final int id;

    public ContactRow(int id) {
        this.id = id;
    }
}
