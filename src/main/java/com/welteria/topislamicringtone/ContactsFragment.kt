/*
 * Shows the phone's contacts in a RecyclerView fed by the view model's contacts state.
 * onViewCreated wires up the list, observes that state and calls refresh, and each change replaces
 * the adapter's whole list. A tap launches setContactRingtoneJob for the row's contact unless the
 * fragment was opened with fromMenu, and the list refreshes when the job completes.
 */
package com.welteria.topislamicringtone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import unnamed.CompletionCallback
import unnamed.ContactRef
import unnamed.ContactsViewModel
import unnamed.ContactsViewModelProvider
import unnamed.DelayedTask
import unnamed.FragmentContactsBinding
import unnamed.MultiplexFunction
import unnamed.RingtoneViewModel
import unnamed.Source
import unnamed.ViewHost
import unnamed.loadContactGroups
import unnamed.setContactRingtoneJob

/** Lists the phone's contacts; a tap gives a contact the selected song, a long click removes it. */
class ContactsFragment : Fragment() {

    /**
     * Built on first access and kept for the fragment's lifetime, so each onCreateView returns
     * this same root.
     */
    private val binding by lazy { ContactsViewModelProvider(this, 0).invoke() as FragmentContactsBinding }

    /**
     * Created on first access from the store and the factory that the lambdas return.
     */
    val viewModel: ContactsViewModel by createViewModelLazy(
        ContactsViewModel::class,
        { ContactsViewModelProvider(this, 1).invoke() as ViewModelStore },
        { ContactsViewModelProvider(this, 3).invoke() as ViewModelProvider.Factory },
    )

    private val ringtoneViewModel: RingtoneViewModel by createViewModelLazy(
        RingtoneViewModel::class,
        { ContactsViewModelProvider(this, 4).invoke() as ViewModelStore },
        { ContactsViewModelProvider(this, 6).invoke() as ViewModelProvider.Factory },
    )

    private val adapter = ContactsAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.contactsList.layoutManager = LinearLayoutManager(requireContext())
        binding.contactsList.adapter = adapter
        // Bound to the view lifecycle, so updates stop once the view is gone; the list is replaced
        // whole, hence notifyDataSetChanged.
        viewModel.contacts.observe(viewLifecycleOwner) { contacts ->
            adapter.contacts = contacts
            adapter.notifyDataSetChanged()
            MultiplexFunction(contacts, requireContext()).invoke(Unit)
        }
        refresh()
    }

    fun refresh() {
        // Runs in the view model's scope rather than the view's, so the load continues if the view
        // is destroyed in the meantime.
        viewModel.viewModelScope.launch { loadContactGroups(viewModel) }
    }

    inner class ContactsAdapter : RecyclerView.Adapter<ViewHost>() {
        var contacts: List<ContactRef> = emptyList()

        override fun getItemCount() = contacts.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHost(layoutInflater.inflate(R.layout.item_contact, parent, false))

        override fun onBindViewHolder(holder: ViewHost, position: Int) {
            val contact = contacts[position]
            holder.contact = contact
            holder.source = Source(this@ContactsFragment, holder.view, contact, position)
            (holder.view as TextView).text = contact.displayName
            // A task left on a reused holder by an earlier bind is handed off before the row takes
            // its new contact.
            holder.pending?.let { MultiplexFunction(2, holder, it).invoke(Unit) }
            // Opened from the menu no song is selected, so a tap sets nothing.
            holder.view.setOnClickListener(
                if (arguments?.getBoolean("fromMenu") == true) {
                    // A null listener also clears any listener that a recycled row kept from an
                    // earlier bind.
                    null
                } else {
                    View.OnClickListener { view ->
                        viewModel.viewModelScope.launch {
                            // Completion calls refresh, so the list reloads after the change.
                            setContactRingtoneJob(view, ringtoneViewModel, contact, CompletionCallback { refresh() })
                        }
                    }
                },
            )
            // The contact's own ringtone is cached once the row has stayed on screen a moment.
            contact.ringtone?.let {
                // Keyed by the contact id as text, so id 42 gives "42"; the task is posted to run
                // 500 ms after the bind.
                holder.pending = DelayedTask(requireContext(), contact.id.toString(), it)
                holder.handler.postDelayed(holder.pending, CACHE_DELAY_MS)
            }
        }

        override fun onViewRecycled(holder: ViewHost) {
            holder.pending?.let { MultiplexFunction(2, holder, it).invoke(Unit) }
            // Cleared so that a later bind of this holder does not hand off the same task twice.
            holder.pending = null
        }
    }

    private companion object {
        const val CACHE_DELAY_MS = 500L
    }
}
