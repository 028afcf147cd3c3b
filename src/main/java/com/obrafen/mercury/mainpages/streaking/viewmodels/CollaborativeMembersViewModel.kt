/*
 * Lists collaborative members from CollaborativeModel in the members section of a
 * CollaborativeBinding. It also wires that section's add, delete and remove buttons. Each button
 * gets a listener built from the binding and a numeric argument. The adapter gets a listener that
 * holds this view model. onMemberSelected does nothing until a screen assigns its own handler.
 */
package com.obrafen.mercury.mainpages.streaking.viewmodels

import a5.BindingClickListener
import androidx.lifecycle.LifecycleCoroutineScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.recyclerview.widget.RecyclerView
import com.obrafen.mercury.data.database.classes.streaks.collaborative.CollaborativeMember
import adapters.BaseAdapter
import i8.BaseRecyclerViewModel
import base.DataSource
import j9.CollaborativeMembersAdapter
import k9.CollaborativeModel
import l9.ActionClickListener
import l9.ToggleClickListener
import images.ImageManager
import n9.CollaborativeMembersListener
import o8.CollaborativeBinding

@HiltViewModel
class CollaborativeMembersViewModel @Inject constructor(private val model: CollaborativeModel, private val adapter: CollaborativeMembersAdapter, imageManager: ImageManager) : BaseRecyclerViewModel<CollaborativeMember, CollaborativeBinding>() {

    var onMemberSelected: (CollaborativeMember) -> Unit = { }


    override val dataSource: DataSource
        get() = model

    override val baseAdapter: BaseAdapter
        get() = adapter

    override fun getRecyclerView(binding: CollaborativeBinding): RecyclerView {
        // The recycler sits inside membersLayout, next to the three buttons wired in bind.
        return binding.membersLayout.membersRecycler
    }


    /**
     * Each call replaces the three buttons' click listeners and the adapter's listener. Binding
     * the same views again therefore leaves exactly one set of handlers instead of adding more.
     */
    override fun bind(binding: CollaborativeBinding, scope: LifecycleCoroutineScope) {
        binding.membersLayout.addButton.setOnClickListener(ActionClickListener(binding, 1))
        binding.membersLayout.deleteButton.setOnClickListener(ToggleClickListener(binding, 1))
        binding.membersLayout.removeButton.setOnClickListener(BindingClickListener(binding, 14))
        adapter.listener = CollaborativeMembersListener(viewModel = this)
    }

}
