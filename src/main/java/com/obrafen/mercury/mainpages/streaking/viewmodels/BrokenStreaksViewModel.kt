/*
 * Drives the broken-streak overlay that sits inside the same binding as the all-streak screen.
 * Items come from BrokenStreaksModel and are shown in the overlay's own list. bind wires the
 * overlay's dismiss and retry buttons and observes broken streaks while the lifecycle is started.
 * The retry, dismiss and restart callbacks do nothing until a screen assigns them.
 */
package com.obrafen.mercury.mainpages.streaking.viewmodels

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import i8.BaseRecyclerViewModel
import base.DataSource
import adapters.AdapterState
import adapters.BaseAdapter
import j9.BrokenStreaksAdapter
import k9.BrokenStreaksModel
import n9.BrokenStreaksClickListener
import n9.BrokenStreaksListener
import o8.AllStreakBinding
import r8.MonthlyPurchaseClickListener

@HiltViewModel
class BrokenStreaksViewModel @Inject constructor(private val model: BrokenStreaksModel, private val adapter: BrokenStreaksAdapter) : BaseRecyclerViewModel<AdapterState, AllStreakBinding>(){
    override val dataSource: DataSource
        get() = model

    override val baseAdapter: BaseAdapter
        get() = adapter

    /**
     * Uses the list nested in the overlay, not the main streak list held by the same binding.
     */
    override fun getRecyclerView(binding: AllStreakBinding): RecyclerView {
        return binding.brokenStreakOverlay.brokenStreakList
    }

    var onRetry: () -> Unit = { }

    var onDismiss: () -> Unit = { }

    var onRestart: () -> Unit = { }

    override fun bind(binding: AllStreakBinding, scope: LifecycleCoroutineScope) {
        val listener = BrokenStreaksListener(viewModel = this)
        adapter.listener = listener
        // setOnClickListener replaces any handler from an earlier bind, so calling bind again does
        // not stack click handlers.
        binding.brokenStreakOverlay.dismissButton.setOnClickListener(MonthlyPurchaseClickListener(this, 9, binding))
        binding.brokenStreakOverlay.retryButton.setOnClickListener(BrokenStreaksClickListener(viewModel = this, binding = binding))
        // launchWhenStarted runs the block only while the lifecycle is at least STARTED and
        // suspends it otherwise. The streak list, in contrast, is observed with a plain launch.
        scope.launchWhenStarted {
            observeBrokenStreaks(binding)
        }
    }
}
