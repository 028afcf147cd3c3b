/*
 * Supplies BaseRecyclerViewModel with GroupsModel as its data source and GroupsStore as its
 * adapter, shown in the groupRecycler of a GroupsBinding. bind registers a NameChangeListener
 * built from this view model on the store. onNameChanged is a read-only property fixed to a
 * listener that ignores its group id and name.
 */
package com.obrafen.mercury.mainpages.groups.viewmodels

import adapters.AdapterState
import adapters.BaseAdapter
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import base.BaseRecyclerViewModel
import base.DataSource
import ui.BindingHolder
import com.obrafen.mercury.databinding.EmptyStateBinding
import com.obrafen.mercury.databinding.GroupsBinding
import com.obrafen.mercury.databinding.SearchBinding
import listeners.NameChangeListener
import models.GroupsModel
import stores.GroupsStore

@HiltViewModel
class CombinedGroupsViewModel @Inject constructor(
    private val model: GroupsModel,
    private val groupsStore: GroupsStore,
) : BaseRecyclerViewModel<AdapterState, BindingHolder>() {

    val onNameChanged: ((Int, String) -> Unit) = NoOpNameListener

    private object NoOpNameListener : ((Int, String) -> Unit) {
        override fun invoke(groupId: Int, name: String) = Unit
    }

    /**
     * GroupsBinding is the only accepted binding. Any other binding throws Error rather than an
     * Exception.
     */
    override fun getRecyclerView(binding: BindingHolder): RecyclerView {
        return when (binding) {
            is GroupsBinding -> binding.groupRecycler
            else -> throw Error("Attempting to bind stack on unsupported view binding")
        }
    }

    override fun getModel(): DataSource {
        return model
    }

    override fun getAdapter(): BaseAdapter {
        return groupsStore
    }

    /**
     * The search and empty-state branches do nothing. Every binding, including one matched by
     * neither branch, reaches the listener assignment.
     */
    override fun bind(binding: BindingHolder, scope: LifecycleCoroutineScope) {
        when (binding) {
            is SearchBinding -> Unit
            is EmptyStateBinding -> Unit
        }

        // Each call replaces the store's previous name listener with a new one.
        groupsStore.nameListener = NameChangeListener(this)
    }

}
