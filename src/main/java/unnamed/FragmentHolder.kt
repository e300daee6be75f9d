package unnamed

import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import com.welteria.topislamicringtone.R
import com.welteria.topislamicringtone.RingtonesFragment

/** What a row reaches through its fragment: the fragment and its options dialog. */
class FragmentHolder(@JvmField val fragment: RingtonesFragment) {
    @JvmField val dialogBinding = LazyValue {
        DialogBindingImpl(LayoutInflater.from(fragment.requireContext()).inflate(R.layout.dialog_options, null))
    }

    @JvmField val dialog = OptionsDialog(fragment.requireContext(), dialogBinding.getValue() as DialogBinding)

    // A contact is chosen on the contacts screen; the other choices set the phone's default sound.
    @JvmField val dialogCallback = DialogCallback { type ->
        dialog.dismiss()
        if (type == RingtoneType.CONTACT) {
            fragment.findNavController().navigate(RingtonesToContactsDirections(false))
        } else {
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                setContactRingtone(fragment.requireView(), type, fragment.viewModel.selectedSong, null)
                fragment.completionCallback.complete()
            }
        }
    }
}
