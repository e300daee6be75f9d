/*
 * Zero-argument Kotlin function whose invoke result is chosen by a fixed case index. The result is
 * either the inflated contacts fragment layout or the host activity's view model store, intent
 * extras or default view model factory. The index is final, so one instance serves one case for
 * its whole life.
 */
package unnamed;

import com.welteria.topislamicringtone.ContactsFragment;
import com.welteria.topislamicringtone.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContactsViewModelProvider extends Lambda implements Function0 {
    public final int caseIndex;
    public final ContactsFragment fragment;

    public ContactsViewModelProvider(ContactsFragment contactsFragment, int caseIndex) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.caseIndex = caseIndex;
        this.fragment = contactsFragment;
    }

    @Override
    public final Object invoke() {
        ContactsFragment contactsFragment = this.fragment;
        // Cases 1 and 4, 2 and 5, and 3 and the default give the same kind of result. Any index
        // outside 0 to 5, negative ones included, returns the default factory. Every case but 0
        // calls requireActivity, which throws IllegalStateException when the fragment has no host
        // activity.
        switch (this.caseIndex) {
            case 0:
                return BindingInflater.inflate(R.layout.fragment_contacts, contactsFragment.getLayoutInflater(), null);
            case 1:
                return contactsFragment.requireActivity().getViewModelStore();
            case 2:
                return contactsFragment.requireActivity().getIntent().getExtras();
            case 3:
                return contactsFragment.requireActivity().getDefaultViewModelProviderFactory();
            case 4:
                return contactsFragment.requireActivity().getViewModelStore();
            case 5:
                return contactsFragment.requireActivity().getIntent().getExtras();
            default:
                return contactsFragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
