package com.obrafen.mercury.mainpages.feed.viewmodels

import adapter.AdapterState
import adapter.BaseAdapter
import adapters.LikedByRepository
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.recyclerview.widget.RecyclerView
import base.BaseRecyclerViewModel
import base.DataSource
import databinding.LikedByBinding
import listeners.LikedByChangeListener
import models.LikedByDataModel

/* Drives the liked-by list */
class LikedByViewModel(
    private val model: LikedByDataModel,
    private val repository: LikedByRepository,
) : BaseRecyclerViewModel<AdapterState, LikedByBinding>() {

    /**
     * Default no-op, so a dismiss before the host assigns a handler does nothing.
     */
    var onDismiss: () -> Unit = {}

    override fun dataSource(): DataSource = model
    override fun adapter(): BaseAdapter = repository
    override fun recyclerView(binding: LikedByBinding): RecyclerView {
        return binding.likedByRecyclerView
    }

    override fun setUp(binding: LikedByBinding, scope: LifecycleCoroutineScopeImpl) {
        // Each set-up replaces the repository's listener, so only this view model is notified.
        repository.onChanged = LikedByChangeListener(this)
    }

}
