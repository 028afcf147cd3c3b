package com.obrafen.mercury.mainpages.groups.viewmodels

import adapters.AdapterState
import adapters.BaseAdapter
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.recyclerview.widget.RecyclerView
import base.BaseRecyclerViewModel
import base.DataSource
import bindings.BindingHolder
import com.obrafen.mercury.data.database.classes.GroupSearchResultDTO
import com.obrafen.mercury.databinding.GroupDiscoverBinding
import com.obrafen.mercury.databinding.SearchResultsBinding
import listeners.GroupDiscoverListener
import models.SearchModel
import stores.DiscoverState

class GroupDiscoverViewModel(
    private val model: SearchModel,
    private val discoverState: DiscoverState
) : BaseRecyclerViewModel<AdapterState, BindingHolder>() {

    object NoOpGroupClickListener : (GroupSearchResultDTO) -> Unit {
        override fun invoke(it: GroupSearchResultDTO) = Unit
    }

    /**
     * Group clicks are ignored until a caller assigns a handler.
     */
    var onGroupClick: ((GroupSearchResultDTO) -> Unit) = NoOpGroupClickListener

    override fun getStateStore(): DataSource {
        return model
    }

    override fun getDataModel(): BaseAdapter {
        return discoverState
    }

    /**
     * The discover list and the search results share this view model and its discoverState. Any
     * other binding throws Error.
     */
    override fun getRecyclerView(binding: BindingHolder): RecyclerView {
        return when (binding) {
            is GroupDiscoverBinding -> binding.groupsRecyclerView
            is SearchResultsBinding -> binding.searchedGroupsRecycler
            else -> throw Error("Invalid binding")
        }
    }

    override fun attachListeners(binding: BindingHolder, scope: LifecycleCoroutineScopeImpl) {
        // The listener is set the same way for both supported bindings.
        discoverState.searchListener = GroupDiscoverListener(this)
    }
}
