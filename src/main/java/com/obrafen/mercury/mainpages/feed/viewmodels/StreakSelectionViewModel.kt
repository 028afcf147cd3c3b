/*
 * Runs the streak picker list, whose items are AdapterState values taken from model.streaks. bind
 * hooks the adapter's click so that a tap redraws the whole list and then passes the chosen Streak
 * to onStreakSelected. The model and adapter go to the base class through getModel and getAdapter.
 */
package com.obrafen.mercury.mainpages.feed.viewmodels

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import adapters.StreakSelectionAdapter
import state.PostEditingState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import base.BaseRecyclerViewModel
import base.DataSource
import com.obrafen.mercury.data.database.classes.streaks.Streak
import databinding.FragmentStreakSelectionBinding
import kotlinx.coroutines.flow.Flow
import adapters.AdapterState
import adapters.BaseAdapter
import streaks.StreakModel

@HiltViewModel
class StreakSelectionViewModel @Inject constructor(
    private val model: StreakModel,
    private val adapter: StreakSelectionAdapter,
    state: PostEditingState
) : BaseRecyclerViewModel<AdapterState, ViewBinding>() {

    /**
     * Set by the host. It is called after the list redraw for each streak tap.
     */
    var onStreakSelected: (Streak) -> Unit = {}

    override fun getRecyclerView(binding: ViewBinding): RecyclerView {
        return (binding as FragmentStreakSelectionBinding).streakRecycler
    }

    /**
     * bind sets only the click hook and does not attach the adapter to streakRecycler itself.
     */
    override fun bind(binding: ViewBinding, scope: LifecycleCoroutineScope) {
        val b = binding as FragmentStreakSelectionBinding

        // Redraws every row through whatever adapter is attached to streakRecycler before the host
        // hears of the pick; if none is attached, ?. skips the redraw.
        adapter.onStreakClick = { streak ->
            b.streakRecycler.adapter?.notifyDataSetChanged()
            onStreakSelected(streak)
        }
    }

    /**
     * The first element is the streak list at call time and the second is the model's flow for
     * later changes.
     */
    override fun resolveFeed(): Pair<List<AdapterState>, Flow<List<AdapterState>>> {
        return Pair(model.streaks.value, model.streaks)
    }

    override fun getModel(): DataSource = model
    override fun getAdapter(): BaseAdapter = adapter
}
