/*
 * Shows a group's members in membersRecycler. bind sets a single click listener on the adapter
 * that holds this view model, and ignores the binding and the scope. The host receives selections
 * by replacing onMemberSelected, which does nothing by default.
 */
package com.obrafen.mercury.mainpages.groups.viewmodels

import adapters.AdapterState
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import bindings.MembersBinding
import groupadapters.MembersAdapter
import grouphelpers.MemberClickListener
import groupmodels.MembersModel
import state.PostEditingState
import recyclerbase.BaseRecyclerViewModel

@HiltViewModel
class GroupMembersViewModel @Inject constructor(
    override val model: MembersModel,
    override val adapter: MembersAdapter,
    state: PostEditingState
) : BaseRecyclerViewModel<AdapterState, MembersBinding>() {

    override fun findRecyclerView(binding: MembersBinding): RecyclerView {
        return binding.membersRecycler
    }

    override fun bind(binding: MembersBinding, impl: LifecycleCoroutineScope) {
        // Set on every bind, so the newest listener replaces the previous one.
        adapter.clickListener = MemberClickListener(this@GroupMembersViewModel)
    }

    var onMemberSelected: (Int) -> Unit = MembersIndexNoop

    object MembersIndexNoop : (Int) -> Unit { override fun invoke(p1: Int) {} }
}
