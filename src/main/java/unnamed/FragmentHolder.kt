package unnamed

import android.view.LayoutInflater
import com.welteria.topislamicringtone.R
import com.welteria.topislamicringtone.RingtonesFragment

/** What a row reaches through its fragment: the fragment and its options dialog. */
class FragmentHolder(@JvmField val fragment: RingtonesFragment) {
    @JvmField val dialogBinding = LazyValue {
        DialogBindingImpl(LayoutInflater.from(fragment.requireContext()).inflate(R.layout.dialog_options, null))
    }

    @JvmField val dialog = OptionsDialog(fragment.requireContext(), dialogBinding.value)

    // What each choice sets is the set-a-sound and contacts issues' part; here it closes the dialog.
    @JvmField val dialogCallback = DialogCallback { dialog.dismiss() }
}
