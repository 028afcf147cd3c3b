/*
 * Supplies the follower list of SubscriptionToMe entries, reusing the same
 * FragmentSubscriptionsBinding as the streak list. The base recycler view model pulls the
 * RecyclerView, adapter and model through the overrides. onBindingReady then attaches invite and
 * manage button listeners and a FollowerClickHandler on the adapter, each built from this view
 * model or the binding.
 */
package com.obrafen.mercury.mainpages.profile.viewmodels

import adapters.FollowerListAdapter
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import base.BaseRecyclerViewModel
import clicks.InviteClickListener
import com.obrafen.mercury.data.database.classes.SubscriptionToMe
import com.obrafen.mercury.databinding.FragmentSubscriptionsBinding
import dagger.hilt.android.lifecycle.HiltViewModel
import handlers.FollowerClickHandler
import javax.inject.Inject
import listeners.ManageClickListener
import models.SubscriptionsModel
import recycler.GenericAdapter
import state.PostEditingState
import ui.BindingHolder

@HiltViewModel
class SubscriptionsToMeViewModel @Inject constructor(
    private val adapter: FollowerListAdapter,
    private val model: SubscriptionsModel,
    private val state: PostEditingState
) : BaseRecyclerViewModel<SubscriptionToMe, BindingHolder>() {

    /**
     * Defaults are no-ops; the screen replaces onOpenProfile and onCountChanged, and handlers
     * given this view model can invoke them.
     */
    var onOpenProfile: (Int) -> Unit = {}

    var onCountChanged: (Int) -> Unit = {_ ->}

    override fun getModel(): SubscriptionsModel = model

    override fun getRecyclerView(binding: BindingHolder): RecyclerView {
        binding as FragmentSubscriptionsBinding
        return binding.followerList
    }

    override fun getAdapter(): GenericAdapter<*, *> = adapter

    /**
     * The cast fails with ClassCastException unless the holder is a FragmentSubscriptionsBinding,
     * which owns both buttons.
     */
    override fun onBindingReady(binding: BindingHolder, scope: LifecycleCoroutineScope) {
        binding as FragmentSubscriptionsBinding
        binding.inviteButton.setOnClickListener(InviteClickListener(this, binding))

        binding.manageButton.setOnClickListener(ManageClickListener(binding))

        adapter.clickListener = FollowerClickHandler(this)
    }



}
