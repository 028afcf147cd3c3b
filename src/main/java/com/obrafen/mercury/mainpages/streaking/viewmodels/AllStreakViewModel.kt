/*
 * Connects the streak list screen to AllStreakModel and AllStreakAdapter for the base recycler
 * view model. pages pairs the model's current streak list with the same source as a flow. bind
 * starts loading and observing in the caller's lifecycle scope, and gives the adapter a listener
 * that holds that scope and this view model.
 */
package com.obrafen.mercury.mainpages.streaking.viewmodels

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import adapters.AdapterState
import adapters.BaseAdapter
import i8.BaseRecyclerViewModel
import base.DataSource
import j9.AllStreakAdapter
import k9.AllStreakModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import n9.AllStreakListener
import o8.AllStreakBinding

@HiltViewModel
class AllStreakViewModel @Inject constructor(private val model: AllStreakModel, private val adapter: AllStreakAdapter) : BaseRecyclerViewModel<AdapterState, AllStreakBinding>() {

    /**
     * The first element is a snapshot read each time the getter runs and may be null. The second
     * element is the same source as a flow, so the caller gets both an immediate list and later
     * updates.
     */
    override val pages: Pair<List<AdapterState>?, Flow<List<AdapterState>?>>
        get() = Pair(model.streaks.value, model.streaks)

    override val baseAdapter: BaseAdapter
        get() = adapter

    override val dataSource: DataSource
        get() = model

    override fun getRecyclerView(binding: AllStreakBinding): RecyclerView {
        return binding.allStreakList
    }

    val streakAdapter get() = adapter

    /**
     * Does nothing by default; a screen replaces it to react to a checked change.
     */
    var onCheckedChange: (Boolean) -> Unit = { }


    /**
     * Both coroutines belong to the given scope and are cancelled with its lifecycle. The
     * adapter's listener is set before bind returns, while the launched work runs later in that
     * scope.
     */
    override fun bind(binding: AllStreakBinding, scope: LifecycleCoroutineScope) {
        scope.launch {
            loadAllStreaks()
        }

        val listener = AllStreakListener(scope, this)
        adapter.listener = listener
        scope.launch {
            observeAllStreaks(binding)
        }

    }

}
