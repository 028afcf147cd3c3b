/*
 * Shows recommended streaks in recommendedStreaksRecycler. bind launches
 * RecommendedStreaksCollector in the lifecycle scope it is given, then gives the adapter click,
 * long-click, dismiss and filter listeners, each holding this view model. The host wires in
 * behaviour by replacing the four callback properties. Until it does, each one is a stateless
 * no-op object.
 */
package com.obrafen.mercury.mainpages.groups.viewmodels

import adapters.AdapterState
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import bindings.RecommendedStreaksBinding
import com.obrafen.mercury.data.database.classes.GroupStreak
import groupadapters.RecommendedStreaksAdapter
import grouphelpers.RecommendedStreaksCollector
import grouphelpers.StreakClickListener
import grouphelpers.StreakDismissListener
import grouphelpers.StreakFilterListener
import grouphelpers.StreakLongClickListener
import groupmodels.RecommendedStreaksModel
import kotlinx.coroutines.launch
import state.PostEditingState
import recyclerbase.BaseRecyclerViewModel

@HiltViewModel
class GroupRecommendedStreaksViewModel @Inject constructor(
    override val model: RecommendedStreaksModel,
    override val adapter: RecommendedStreaksAdapter,
    state: PostEditingState
) : BaseRecyclerViewModel<AdapterState, RecommendedStreaksBinding>() {

    override fun findRecyclerView(binding: RecommendedStreaksBinding): RecyclerView {
        return binding.recommendedStreaksRecycler
    }

    override fun bind(binding: RecommendedStreaksBinding, impl: LifecycleCoroutineScope) {
        // The collector runs in the caller's lifecycle scope rather than viewModelScope, so it
        // stops with that lifecycle and starts again on each bind.
        impl.launch(block = RecommendedStreaksCollector(this, null))
        // These listeners replace any set by an earlier bind, so only the latest one stays on the
        // adapter.
        adapter.run {
            clickListener = StreakClickListener(this@GroupRecommendedStreaksViewModel)
            longClickListener = StreakLongClickListener(this@GroupRecommendedStreaksViewModel)
            dismissListener = StreakDismissListener(this@GroupRecommendedStreaksViewModel)
            filterListener = StreakFilterListener(this@GroupRecommendedStreaksViewModel)
        }
    }

    var onStreakClick: (GroupStreak) -> Unit = StreakClickNoop
    var onStreakLongClick: (GroupStreak) -> Unit = StreakLongClickNoop
    /**
     * Receives an Int, a String and three more Ints; the default object ignores all five.
     */
    var onStreakFilter: (Int, String, Int, Int, Int) -> Unit = StreakFilterNoop
    /**
     * Takes the clicked View itself rather than a streak.
     */
    var onViewClick: (View) -> Unit = StreakViewClickNoop

    object StreakClickNoop : (GroupStreak) -> Unit { override fun invoke(p1: GroupStreak) {} }
    object StreakLongClickNoop : (GroupStreak) -> Unit { override fun invoke(p1: GroupStreak) {} }
    object StreakFilterNoop : (Int, String, Int, Int, Int) -> Unit { override fun invoke(p1: Int, p2: String, p3: Int, p4: Int, p5: Int) {} }
    object StreakViewClickNoop : (View) -> Unit { override fun invoke(p1: View) {} }
}
