/*
 * Connects the profile screen's binding to the post data. getRecyclerView reports
 * recentPostRecyclerView, but bind attaches postAdapter to recyclerView, and getAdapter returns
 * postsAdapter. The feed comes straight from model.posts.
 */
package com.obrafen.mercury.mainpages.feed.viewmodels

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import adapters.PostAdapter
import state.PostEditingState
import base.BaseRecyclerViewModel
import base.DataSource
import databinding.FragmentSubscriptionsBinding
import managers.AuthRepository
import images.ImageManager
import com.obrafen.mercury.data.database.classes.Post
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import models.PostEditingModel
import network.NetworkMonitor
import profile.PostPager
import adapters.StreakAdapter
import adapters.BaseAdapter

@HiltViewModel
class ProfileViewModel @Inject constructor(
    state: PostEditingState,
    auth: AuthRepository,
    val networking: NetworkMonitor,
    imageManager: ImageManager,
    private val postsAdapter: PostPager,
    private val postAdapter: PostAdapter,
    streakAdapter: StreakAdapter,
    private val model: PostEditingModel
) : BaseRecyclerViewModel<Post, ViewBinding>() {

    /**
     * The base class gets this list, which is not the view that bind gives an adapter.
     */
    override fun getRecyclerView(binding: ViewBinding): RecyclerView {
        return (binding as FragmentSubscriptionsBinding).recentPostRecyclerView
    }

    override fun bind(binding: ViewBinding, scope: LifecycleCoroutineScope) {
        val b = binding as FragmentSubscriptionsBinding

        // bind sets only this adapter and wires no callbacks.
        b.recyclerView.adapter = postAdapter
    }

    /**
     * The current posts snapshot is paired with model.posts itself, so updates come from the model
     * with no copy held here.
     */
    override fun resolveFeed() = model.posts.value to model.posts

    override fun getModel(): DataSource {
        return model
    }

    /**
     * Returns the pager adapter, not postAdapter, which bind attached.
     */
    override fun getAdapter(): BaseAdapter {
        return postsAdapter
    }
}
