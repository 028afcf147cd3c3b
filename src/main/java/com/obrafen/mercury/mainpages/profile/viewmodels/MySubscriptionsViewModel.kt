/*
 * Drives the following list on the subscriptions screen through BaseRecyclerViewModel. The list
 * view comes from the binding, the pager serves as the adapter and the subscription model as the
 * data source. bind attaches the follow and collapse listeners and installs a callback on the
 * pager.
 */
package com.obrafen.mercury.mainpages.profile.viewmodels

import adapters.BaseAdapter
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import base.DataSource
import com.obrafen.mercury.data.database.classes.SubscriptionToMe
import dagger.hilt.android.lifecycle.HiltViewModel
import e9.SubscriptionPager
import h9.FollowingCallback
import i8.BaseRecyclerViewModel
import javax.inject.Inject
import n8.SubscriptionModel
import o8.FragmentSubscriptionsBinding
import r8.FollowingClickListener
import state.PostEditingState
import t8.FollowingCollapseListener

@HiltViewModel
class MySubscriptionsViewModel @Inject constructor(
    private val model: SubscriptionModel,
    private val pager: SubscriptionPager,
    private val state: PostEditingState
) : BaseRecyclerViewModel<SubscriptionToMe, ViewBinding>() {

    var onOpenProfile: (Int) -> Unit = {}

    private var onPageChanged: (Int) -> Unit = { }

    override fun getRecyclerView(binding: ViewBinding): RecyclerView {
        // The cast throws ClassCastException for any binding other than
        // FragmentSubscriptionsBinding; for the rest of the method it acts as a smart cast.
        binding as FragmentSubscriptionsBinding
        return binding.followingList
    }

    override fun bind(binding: ViewBinding, scope: LifecycleCoroutineScope) {
        binding as FragmentSubscriptionsBinding

        binding.followButton.setOnClickListener(FollowingClickListener(this, 4, binding))
        binding.collapseButton.setOnClickListener(FollowingCollapseListener(binding, 5))

        // Each bind replaces the pager's callback, so the pager keeps only the one from the latest
        // bind.
        pager.callback = FollowingCallback(this)
    }

    override val baseAdapter: BaseAdapter get() {
        return pager
    }

    override val dataSource: DataSource get() {
        return model
    }


}
