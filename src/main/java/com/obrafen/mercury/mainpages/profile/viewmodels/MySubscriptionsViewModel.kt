package com.obrafen.mercury.mainpages.profile.viewmodels

import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import e9.SubscriptionPager
import h8.BaseAdapter
import h9.FollowingCallback
import i8.BaseRecyclerViewModel
import i8.DataSource
import l8.PostEditingState
import n8.SubscriptionModel
import o8.FragmentSubscriptionsBinding
import r8.FollowingClickListener
import t8.FollowingCollapseListener

/**
 * Drives followingList, using pager for paging and model as the data source.
 */
class MySubscriptionsViewModel(
    private val model: SubscriptionModel,
    private val pager: SubscriptionPager,
    private val state: PostEditingState
) : BaseRecyclerViewModel() {

    private var onPageChanged: (Int) -> Unit = { }

    override fun getRecyclerView(binding: ViewBinding): RecyclerView {
        // Any other binding type throws ClassCastException, so callers must pass a
        // FragmentSubscriptionsBinding.
        binding as FragmentSubscriptionsBinding
        return binding.followingList
    }

    override fun bind(binding: ViewBinding, scope: LifecycleCoroutineScopeImpl) {
        binding as FragmentSubscriptionsBinding

        binding.followButton.setOnClickListener(FollowingClickListener(this, 4, binding))
        binding.collapseButton.setOnClickListener(FollowingCollapseListener(binding, 5))

        val followingCallback = FollowingCallback(this)
        // Each bind replaces the pager's previous callback with a fresh one.
        pager.callback = followingCallback
    }

    override fun getPagingProvider(): BaseAdapter {
        return pager
    }

    override fun getDataSource(): DataSource {
        return model
    }


}
