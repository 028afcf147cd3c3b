package com.obrafen.mercury.mainpages.feed.viewmodels

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import adapters.PostAdapter
import appstate.PostEditingState
import base.BaseRecyclerViewModel
import base.DataSource
import databinding.FragmentSubscriptionsBinding
import managers.AuthRepository
import managers.ImageManager
import models.PostEditingModel
import network.NetworkMonitor
import profile.PostPager
import profile.StreakAdapter
import recycler.BaseAdapter

class ProfileViewModel(
    state: PostEditingState,
    auth: AuthRepository,
    val networking: NetworkMonitor,
    imageManager: ImageManager,
    private val postsAdapter: PostPager,
    private val postAdapter: PostAdapter,
    streakAdapter: StreakAdapter,
    private val model: PostEditingModel
) : BaseRecyclerViewModel() {

    override fun getRecyclerView(binding: ViewBinding): RecyclerView {
        // This list is paired with postsAdapter from getAdapter. bindView gives the separate
        // recyclerView a different adapter.
        return (binding as FragmentSubscriptionsBinding).recentPostRecyclerView
    }

    override fun bindView(binding: ViewBinding, scope: LifecycleCoroutineScope) {
        val b = binding as FragmentSubscriptionsBinding

        // recyclerView gets postAdapter, not the postsAdapter that getAdapter returns.
        b.recyclerView.adapter = postAdapter
    }

    override fun getModel(): DataSource {
        return model
    }

    override fun getAdapter(): BaseAdapter {
        return postsAdapter
    }
}
