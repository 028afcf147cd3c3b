/*
 * Shows daily streak entries in the streak screen's daily list, with ImageManager as the adapter.
 * bind attaches the adapter to the recycler and gives it a DailyStreakListener holding the
 * lifecycle scope and this view model. It then loads the model's current daily streaks in a
 * coroutine. resolveFeed hands out dailyStreaks as both the initial list and the update flow.
 */
package com.obrafen.mercury.mainpages.streaking.viewmodels

import adapters.AdapterState
import adapters.BaseAdapter
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import base.BaseRecyclerViewModel
import base.DataSource
import bindings.StreakingFragmentBinding
import callbacks.DailyStreakListener
import controllers.ImageManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import models.StreakingModel
import ui.BindingHolder

@HiltViewModel
class StreakingDailyViewModel @Inject constructor(
	private val model: StreakingModel,
	private val adapter: ImageManager
) :
	BaseRecyclerViewModel<AdapterState, BindingHolder>() {

	override fun getRecyclerView(viewBinding: BindingHolder): RecyclerView {
		return (viewBinding as StreakingFragmentBinding).streakDailyList
	}

	override fun bind(viewBinding: BindingHolder, lifecycleScope: LifecycleCoroutineScope) {
		getRecyclerView(viewBinding).adapter = adapter

		adapter.itemListener = DailyStreakListener(
			lifecycleScope = lifecycleScope,
			viewModel = this
		)

		lifecycleScope.launch {
			// Loads whatever value is current when the coroutine runs, and the job is cancelled
			// along with the lifecycle scope.
			adapter.load(list = model.dailyStreaks.value)
		}
	}

	override fun resolveFeed(): Pair<List<AdapterState>, Flow<List<AdapterState>>> {
		val feed = model.dailyStreaks
		// The current value becomes the initial list, and the source itself becomes the flow of
		// later lists.
		return feed.value to feed
	}

	override fun getAdapter(): BaseAdapter = adapter

	/**
	 * Gives public read access to the private adapter.
	 */
	val streakAdapter get() = adapter

	override fun getModel(): DataSource = model
}
