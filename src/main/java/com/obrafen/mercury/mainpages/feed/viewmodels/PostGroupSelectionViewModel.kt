package com.obrafen.mercury.mainpages.feed.viewmodels

import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.recyclerview.widget.RecyclerView
import com.obrafen.mercury.data.database.classes.GroupDTO
import a6.BindingHolder
import h8.AdapterState
import h8.BaseAdapter
import i8.BaseRecyclerViewModel
import i8.DataSource
import o8.FragmentGroupSelectionBinding
import r8.GroupAdapter
import x8.GroupModel

class PostGroupSelectionViewModel(
    private val groupRepository: GroupModel,
    private val groupState: GroupAdapter

) : BaseRecyclerViewModel<AdapterState, BindingHolder>() {

    object GroupNoOpAction : (GroupDTO) -> Unit {
        override fun invoke(p1: GroupDTO) {
            // NO OP
        }
    }

    /**
     * A no-op default lets the action be invoked before a real handler is set.
     */
    var onGroupSelected: (GroupDTO) -> Unit = GroupNoOpAction

    override fun getRecycler(binding: BindingHolder): RecyclerView {
        return when (binding) {
            is FragmentGroupSelectionBinding -> binding.groupRecycler
            else -> {
                // Error is not an Exception, so catch (e: Exception) blocks will not catch it.
                throw Error("Attempting to bind stack on unsupported view binding")
            }
        }
    }

    override fun getAdapter(): BaseAdapter {
        return groupState
    }

    override fun getDataSource(): DataSource {
        return groupRepository
    }

    override fun onBind(binding: BindingHolder, fragmentProvider: LifecycleCoroutineScopeImpl) {
        // For any other binding the click handler is left as it was.
        when (binding) {
            is FragmentGroupSelectionBinding -> {
                groupState.onGroupClick = v8.GroupClickCallback(this)

            }
        }
    }


}
