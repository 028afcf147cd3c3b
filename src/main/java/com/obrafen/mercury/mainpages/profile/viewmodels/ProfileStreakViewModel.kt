/*
 * Supplies the streak list on the subscriptions screen. The base recycler view model gets the
 * RecyclerView, adapter and model from the overrides, and onBindingReady swaps the injected
 * adapter's click listener for a StreakClickHandler built on this view model, so the handler can
 * reach the onNavigate and onStreakChanged callbacks that the screen assigns.
 */
package com.obrafen.mercury.mainpages.profile.viewmodels

import adapters.StreakAdapter
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.RecyclerView
import base.BaseRecyclerViewModel
import com.obrafen.mercury.data.database.classes.streaks.Streak
import com.obrafen.mercury.databinding.FragmentSubscriptionsBinding
import dagger.hilt.android.lifecycle.HiltViewModel
import handlers.StreakClickHandler
import javax.inject.Inject
import models.StreakModel
import network.NetworkMonitor
import ui.BindingHolder

@HiltViewModel
class ProfileStreakViewModel @Inject constructor(
    private val adapter: StreakAdapter,
    private val model: StreakModel,
    private val networking: NetworkMonitor
) : BaseRecyclerViewModel<Streak, BindingHolder>() {

    /**
     * Both callbacks start as no-ops, so invoking them before the screen assigns real ones has no
     * effect.
     */
    var onNavigate: (NavDirections) -> Unit = {}

    var onStreakChanged : (Int, String, Int, Int, Int) -> Unit = { _,_,_,_,_ ->}

    /**
     * The cast throws ClassCastException for any holder other than FragmentSubscriptionsBinding;
     * the list lives in its shared streaks RecyclerView.
     */
    override fun getRecyclerView(binding: BindingHolder): RecyclerView {
        binding as FragmentSubscriptionsBinding
        return binding.sharedStreaksRecyclerView
    }

    override fun getAdapter() = adapter

    override fun getModel() = model

    override fun onBindingReady(binding: BindingHolder, scope: LifecycleCoroutineScope) {
        binding as FragmentSubscriptionsBinding
        adapter.clickListener = StreakClickHandler(this)
    }


}
