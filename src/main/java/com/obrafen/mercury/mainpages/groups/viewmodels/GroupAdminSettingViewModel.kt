/*
 * Supplies BaseRecyclerViewModel with MembersModel as its data source and MembersAdapter as its
 * adapter. Both are shown in the member list inside the admin settings overlay. bind registers a
 * MemberListener built from this view model on the adapter. onMemberClick stays a no-op until a
 * caller assigns it.
 */
package com.obrafen.mercury.mainpages.groups.viewmodels

import adapters.AdapterState
import adapters.BaseAdapter
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import base.BaseRecyclerViewModel
import base.DataSource
import ui.BindingHolder
import com.obrafen.mercury.data.database.classes.GroupMember
import com.obrafen.mercury.databinding.AdminSettingsBinding
import listeners.MemberListener
import groupmodels.MembersModel
import groupadapters.MembersAdapter

@HiltViewModel
class GroupAdminSettingViewModel @Inject constructor(
    private val model: MembersModel, private val membersAdapter: MembersAdapter
) : BaseRecyclerViewModel<AdapterState, BindingHolder>() {

    var onMemberClick: (GroupMember) -> Unit = NoOpMemberClickListener

    object NoOpMemberClickListener : (GroupMember) -> Unit {
        override fun invoke(it: GroupMember) = Unit
    }

    /**
     * The cast throws ClassCastException for any binding other than AdminSettingsBinding.
     */
    override fun getRecyclerView(binding: BindingHolder): RecyclerView {
        binding as AdminSettingsBinding
        return binding.adminSettingsOverlay.memberRecyclerview
    }

    override fun getModel(): DataSource {
        return model
    }

    override fun getAdapter(): BaseAdapter {
        return membersAdapter
    }

    override fun bind(binding: BindingHolder, scope: LifecycleCoroutineScope) {
        // Because of this cast, a wrong binding fails here before the adapter's memberListener is
        // replaced.
        binding as AdminSettingsBinding
        membersAdapter.memberListener = MemberListener(this)
    }


}
