package com.obrafen.mercury.mainpages.feed.viewmodels

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import adapters.StreakSelectionAdapter
import appstate.PostEditingState
import base.BaseRecyclerViewModel
import base.DataSource
import com.obrafen.mercury.data.database.classes.streaks.Streak
import databinding.FragmentStreakSelectionBinding
import kotlinx.coroutines.flow.Flow
import recycler.AdapterState
import recycler.BaseAdapter
import streaks.StreakModel

class StreakSelectionViewModel(
    private val model: StreakModel,
    private val adapter: StreakSelectionAdapter,
    state: PostEditingState
) : BaseRecyclerViewModel() {

    var onStreakSelected: (Streak) -> Unit = {}

    override fun getRecyclerView(binding: ViewBinding): RecyclerView {
        return (binding as FragmentStreakSelectionBinding).streakRecycler
    }

    override fun bindView(binding: ViewBinding, scope: LifecycleCoroutineScope) {
        val b = binding as FragmentStreakSelectionBinding

        // Every row is redrawn before the listener runs. If no adapter is attached, the redraw is
        // skipped but the listener still runs.
        adapter.onStreakClick = { streak ->
            b.streakRecycler.adapter?.notifyDataSetChanged()
            onStreakSelected(streak)
        }
    }

    override fun createDataSource(): Pair<List<AdapterState>, Flow<List<AdapterState>>> {
        // The current streaks serve as the starting snapshot, and the same flow delivers later
        // updates.
        return Pair(model.streaks.value, model.streaks)
    }

    override fun getModel(): DataSource = model
    override fun getAdapter(): BaseAdapter = adapter
}
