package unnamed;

import com.welteria.topislamicringtone.R;

public final class LayoutRes {
    public static final int fragment_contacts = R.layout.fragment_contacts;
    public static final int item_contact = R.layout.item_contact;
}
