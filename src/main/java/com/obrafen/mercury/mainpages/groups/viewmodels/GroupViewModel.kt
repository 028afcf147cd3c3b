package com.obrafen.mercury.mainpages.groups.viewmodels

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import adapters.AdapterState
import recyclerbase.BaseRecyclerViewModel
import ui.BindingHolder
import layouts.GroupsListBinding
import stores.GroupsStore as GroupAdapter
import models.GroupsModel as GroupDataSource

/**
 * View model for the groups list.
 *
 * @property model The data source of the groups.
 * @property adapter The groups adapter.
 *
 * @constructor Creates a new instance of this view model with the given [model]
 * and [adapter] values.
 */
@HiltViewModel
class GroupViewModel @Inject constructor(

    override val model: GroupDataSource,
    override val adapter: GroupAdapter
) : BaseRecyclerViewModel<AdapterState, BindingHolder>() {

    /** Callback invoked with the index reported by the adapter; does nothing by default. */
    var onIndexChanged: (Int) -> Unit = {}

    override fun resolveAdapter() = adapter
    override fun resolveModel() = model

    /**
     * Only a GroupsListBinding is supported; any other binding throws Error, which a catch of
     * Exception does not intercept.
     */
    override fun resolveRecyclerView(binding: BindingHolder): RecyclerView = when(binding) {
        is GroupsListBinding -> binding.groupsRecyclerView

        else -> throw Error("Invalid binding")
    }

    /**
     * The lambda reads onIndexChanged on each call, so a callback assigned after setUp still
     * receives later indices.
     */
    override fun setUp(
        binding: BindingHolder,
        scope: LifecycleCoroutineScope
    ) = run { adapter.onIndexSelected = { onIndexChanged(it) } }
}
