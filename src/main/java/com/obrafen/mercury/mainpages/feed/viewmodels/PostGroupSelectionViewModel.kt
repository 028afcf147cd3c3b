/*
 * Connects a group list to its recycler view. It gives the base class the injected group model as
 * data source and the group adapter as adapter, and takes the recycler from a group-selection
 * binding. bind gives the adapter a click callback built on this view model.
 */
package com.obrafen.mercury.mainpages.feed.viewmodels

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.obrafen.mercury.data.database.classes.GroupDTO
import ui.BindingHolder
import adapters.AdapterState
import adapters.BaseAdapter
import i8.BaseRecyclerViewModel
import base.DataSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import o8.FragmentGroupSelectionBinding
import r8.GroupAdapter
import x8.GroupModel

@HiltViewModel
class PostGroupSelectionViewModel @Inject constructor(
    private val groupRepository: GroupModel,
    private val groupAdapter: GroupAdapter

) : BaseRecyclerViewModel<AdapterState, BindingHolder>() {

    object GroupNoOpAction : (GroupDTO) -> Unit {
        override fun invoke(p1: GroupDTO) {
            // NO OP
        }
    }

    /**
     * This is public and mutable so other code can replace the default no-op action.
     */
    var onGroupSelected: (GroupDTO) -> Unit = GroupNoOpAction

    override fun getRecyclerView(binding: BindingHolder): RecyclerView {
        return when (binding) {
            is FragmentGroupSelectionBinding -> binding.groupRecycler
            else -> {
                // This throws an Error rather than an exception for every unsupported binding
                // type.
                throw Error("Attempting to bind stack on unsupported view binding")
            }
        }
    }

    override val baseAdapter: BaseAdapter get() {
        return groupAdapter
    }

    override val dataSource: DataSource get() {
        return groupRepository
    }

    override fun bind(binding: BindingHolder, scope: LifecycleCoroutineScope) {
        // Other binding types leave the click callback unset without failing, unlike
        // getRecyclerView, which throws for them.
        when (binding) {
            is FragmentGroupSelectionBinding -> {
                groupAdapter.onGroupClick = v8.GroupClickCallback(this)

            }
        }
    }


}
