package com.obrafen.mercury.mainpages.groups.viewmodels

import adapters.AdapterState
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.recyclerview.widget.RecyclerView
import bindings.MembersBinding
import groupadapters.MembersAdapter
import grouphelpers.MemberClickListener
import groupmodels.MembersModel
import poststate.PostEditingState
import recyclerbase.BaseRecyclerViewModel

/**
 * Only the click listener is wired, and no collector is launched in bind.
 */
class GroupMembersViewModel(
    override val model: MembersModel,
    override val adapter: MembersAdapter,
    state: PostEditingState
) : BaseRecyclerViewModel<AdapterState, MembersBinding>() {

    override fun findRecyclerView(binding: MembersBinding): RecyclerView {
        return binding.membersRecycler
    }

    override fun bind(binding: MembersBinding, impl: LifecycleCoroutineScopeImpl) {
        adapter.clickListener = MemberClickListener(this@GroupMembersViewModel)
    }

    /**
     * A no-op by default, so clicks do nothing until assigned.
     */
    var onMemberSelected: (Int) -> Unit = MembersIndexNoop

    object MembersIndexNoop : (Int) -> Unit { override fun invoke(p1: Int) {} }
}
