package com.obrafen.mercury.mainpages.groups.viewmodels

import adapters.AdapterState
import adapters.BaseAdapter
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.recyclerview.widget.RecyclerView
import base.BaseRecyclerViewModel
import base.DataSource
import bindings.BindingHolder
import com.obrafen.mercury.databinding.EmptyStateBinding
import com.obrafen.mercury.databinding.GroupsBinding
import com.obrafen.mercury.databinding.SearchBinding
import listeners.NameChangeListener
import models.GroupsModel
import stores.GroupsStore

class CombinedGroupsViewModel(
    private val model: GroupsModel,
    private val groupsStore: GroupsStore,
) : BaseRecyclerViewModel<AdapterState, BindingHolder>() {

    /**
     * Declared val, so this always stays the no-op and can't be reassigned.
     */
    val onNameChanged: ((Int, String) -> Unit) = NoOpNameListener

    private object NoOpNameListener : ((Int, String) -> Unit) {
        override fun invoke(groupId: Int, name: String) = Unit
    }

    override fun getRecyclerView(binding: BindingHolder): RecyclerView {
        // Only GroupsBinding is supported. Other bindings throw Error, which catch (Exception)
        // does not catch.
        return when (binding) {
            is GroupsBinding -> binding.groupRecycler
            else -> throw Error("Attempting to bind stack on unsupported view binding")
        }
    }

    override fun getStateStore(): DataSource {
        return model
    }

    override fun getDataModel(): BaseAdapter {
        return groupsStore
    }

    override fun attachListeners(binding: BindingHolder, scope: LifecycleCoroutineScopeImpl) {
        // Both branches do nothing, so the name listener below is set for every binding type.
        when (binding) {
            is SearchBinding -> Unit
            is EmptyStateBinding -> Unit
        }

        groupsStore.nameListener = NameChangeListener(this)
    }

}
