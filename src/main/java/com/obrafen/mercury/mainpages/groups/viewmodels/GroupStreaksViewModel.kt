/*
 * Lets one view model back two screens by accepting any ViewBinding. findRecyclerView picks the
 * recycler from the binding's concrete type. bind wires listeners only for StreaksBinding: three
 * on the adapter and a touch listener on the model. An AdoptableStreaksBinding therefore gets its
 * recycler but no listeners.
 */
package com.obrafen.mercury.mainpages.groups.viewmodels

import adapters.AdapterState
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.viewbinding.ViewBinding
import bindings.AdoptableStreaksBinding
import bindings.StreaksBinding
import com.obrafen.mercury.data.database.classes.NewGroupStreak
import groupadapters.StreaksAdapter
import grouphelpers.NewStreakListener
import grouphelpers.StreakRefreshListener
import grouphelpers.StreakSwipeListener
import grouphelpers.StreakTouchListener
import recyclerbase.BaseRecyclerViewModel
import streakmodels.StreaksModel

@HiltViewModel
class GroupStreaksViewModel @Inject constructor(
    override val model: StreaksModel,
    override val adapter: StreaksAdapter
) : BaseRecyclerViewModel<AdapterState, ViewBinding>() {

    override fun findRecyclerView(binding: ViewBinding): RecyclerView {
        // Any other binding type throws Error, which is not an Exception, so handlers that catch
        // Exception will not stop it.
        return when(binding) {
            is StreaksBinding -> binding.groupStreaksRecycler
            is AdoptableStreaksBinding -> {
                binding.adoptableStreaksRecycler
            }
            else -> throw Error("Attempting to bind stack on unsupported view binding")
        }
    }

    override fun bind(binding: ViewBinding, impl: LifecycleCoroutineScope) {
        // This when has no else, so AdoptableStreaksBinding and any other type pass through
        // without error, unlike in findRecyclerView.
        when(binding) {
            is StreaksBinding -> {
                adapter.run {
                    newStreakListener = NewStreakListener(this@GroupStreaksViewModel)
                    refreshListener = StreakRefreshListener(this@GroupStreaksViewModel)
                    swipeListener = StreakSwipeListener(this@GroupStreaksViewModel)
                }
                // This listener is set on the model, not the adapter.
                model.touchListener = StreakTouchListener(this@GroupStreaksViewModel)
            }
        }
    }

    /**
     * Both callbacks do nothing until the host assigns them.
     */
    var onRefresh : () -> Unit = RefreshNoop
    var onNewStreakClick: (NewGroupStreak) -> Unit = NewStreakNoop

    object RefreshNoop : () -> Unit { override fun invoke() {} }
    object NewStreakNoop : (NewGroupStreak) -> Unit { override fun invoke(p1: NewGroupStreak) {} }
}
