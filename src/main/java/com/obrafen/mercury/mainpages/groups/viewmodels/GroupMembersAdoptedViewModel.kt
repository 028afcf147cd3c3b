/*
 * Presents the adopted members of a group in membersRecycler. bind does nothing with the binding
 * or the scope; it only gives the adapter a member listener and a select listener, each holding
 * this view model. Handlers reach the host through the replaceable onMemberSelected callback.
 */
package com.obrafen.mercury.mainpages.groups.viewmodels

import adapters.AdapterState
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import bindings.MembersAdoptedBinding
import groupadapters.MembersAdapter as AdoptedMembersAdapter
import grouphelpers.MemberAdapterListener
import grouphelpers.MemberSelectListener
import groupmodels.AdoptedMembersModel
import state.PostEditingState
import recyclerbase.BaseRecyclerViewModel

@HiltViewModel
class GroupMembersAdoptedViewModel @Inject constructor(
    override val model: AdoptedMembersModel,
    override val adapter: AdoptedMembersAdapter,
    state: PostEditingState
) : BaseRecyclerViewModel<AdapterState, MembersAdoptedBinding>() {

    override fun findRecyclerView(binding: MembersAdoptedBinding): RecyclerView {
        return binding.membersRecycler
    }

    override fun bind(binding: MembersAdoptedBinding, impl: LifecycleCoroutineScope) {
        adapter.run {
            memberListener = MemberAdapterListener(this@GroupMembersAdoptedViewModel)
            selectListener = MemberSelectListener(this@GroupMembersAdoptedViewModel)
        }
    }

    /**
     * Starts at 0, and nothing in this class changes it.
     */
    var currentPage = 0
    /**
     * Stays a no-op until the host assigns a handler, so selections made earlier are dropped.
     */
    var onMemberSelected: (Int) -> Unit = MemberIndexNoop

    object MemberIndexNoop : (Int) -> Unit { override fun invoke(p1: Int) {} }
}
