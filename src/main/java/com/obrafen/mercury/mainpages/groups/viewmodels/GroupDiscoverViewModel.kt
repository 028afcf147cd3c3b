/*
 * Supplies BaseRecyclerViewModel with GroupsModel, imported as SearchModel, as its data source and
 * GroupsStore as its adapter. The list goes into whichever discover or search-results recycler
 * getRecyclerView picks. bind registers a GroupDiscoverListener built from this view model on the
 * store. onGroupClick is a no-op until a caller assigns it.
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
import com.obrafen.mercury.data.database.classes.GroupSearchResultDTO
import com.obrafen.mercury.databinding.GroupDiscoverBinding
import com.obrafen.mercury.databinding.SearchResultsBinding
import listeners.GroupDiscoverListener
import models.GroupsModel as SearchModel
import stores.GroupsStore

@HiltViewModel
class GroupDiscoverViewModel @Inject constructor(
    private val model: SearchModel,
    private val groupsStore: GroupsStore
) : BaseRecyclerViewModel<AdapterState, BindingHolder>() {

    object NoOpGroupClickListener : (GroupSearchResultDTO) -> Unit {
        override fun invoke(it: GroupSearchResultDTO) = Unit
    }

    /**
     * This stays the ignoring listener until a caller assigns a handler.
     */
    var onGroupClick: ((GroupSearchResultDTO) -> Unit) = NoOpGroupClickListener

    override fun getModel(): DataSource {
        return model
    }

    override fun getAdapter(): BaseAdapter {
        return groupsStore
    }

    /**
     * The discover list and the search results share this view model and its groupsStore. Any
     * other binding throws Error.
     */
    override fun getRecyclerView(binding: BindingHolder): RecyclerView {
        return when (binding) {
            is GroupDiscoverBinding -> binding.groupsRecyclerView
            is SearchResultsBinding -> binding.searchedGroupsRecycler
            else -> throw Error("Invalid binding")
        }
    }

    /**
     * The binding argument is ignored. Each call replaces the store's searchListener, whichever
     * screen is bound.
     */
    override fun bind(binding: BindingHolder, scope: LifecycleCoroutineScope) {
        groupsStore.searchListener = GroupDiscoverListener(this)
    }
}
