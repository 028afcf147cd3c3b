/*
 * Supplies the liked-by users to a recycler view, with the model as data source, model.users as
 * the feed with no initial items, and the repository as adapter. bind only hands the repository a
 * LikedByChangeListener built on this view model, and onDismiss does nothing until a caller
 * replaces it.
 */
package com.obrafen.mercury.mainpages.feed.viewmodels

import adapters.AdapterState
import adapters.BaseAdapter
import adapters.LikedByRepository
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import base.BaseRecyclerViewModel
import base.DataSource
import databinding.LikedByBinding
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import listeners.LikedByChangeListener
import models.LikedByDataModel

/* Drives the liked-by list */
@HiltViewModel
class LikedByViewModel @Inject constructor(
    private val model: LikedByDataModel,
    private val repository: LikedByRepository,
) : BaseRecyclerViewModel<AdapterState, LikedByBinding>() {

    var onDismiss: () -> Unit = {}

    override fun getModel(): DataSource = model
    override fun getAdapter(): BaseAdapter = repository
    override fun resolveFeed() = emptyList<AdapterState>() to model.users
    override fun getRecyclerView(binding: LikedByBinding): RecyclerView {
        return binding.likedByRecyclerView
    }

    override fun bind(binding: LikedByBinding, scope: LifecycleCoroutineScope) {
        // Each bind replaces the previous listener instead of adding a second one.
        repository.onChanged = LikedByChangeListener(this)
    }

}
