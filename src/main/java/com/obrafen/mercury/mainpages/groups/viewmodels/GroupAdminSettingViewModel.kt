package com.obrafen.mercury.mainpages.groups.viewmodels

import adapters.AdapterState
import adapters.BaseAdapter
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.recyclerview.widget.RecyclerView
import base.BaseRecyclerViewModel
import base.DataSource
import bindings.BindingHolder
import com.obrafen.mercury.data.database.classes.GroupMember
import com.obrafen.mercury.databinding.AdminSettingsBinding
import listeners.MemberListener
import models.MembersModel
import stores.MembersState

class GroupAdminSettingViewModel(
    private val model: MembersModel, private val membersState: MembersState
) : BaseRecyclerViewModel<AdapterState, BindingHolder>() {

    /**
     * Clicks do nothing until a caller replaces this default.
     */
    var onMemberClick: (GroupMember) -> Unit = NoOpMemberClickListener

    object NoOpMemberClickListener : (GroupMember) -> Unit {
        override fun invoke(it: GroupMember) = Unit
    }

    override fun getRecyclerView(binding: BindingHolder): RecyclerView {
        // Any binding other than AdminSettingsBinding fails here with ClassCastException.
        binding as AdminSettingsBinding
        return binding.adminSettingsOverlay.memberRecyclerview as RecyclerView
    }

    override fun getStateStore(): DataSource {
        return model
    }

    override fun getDataModel(): BaseAdapter {
        return membersState
    }

    override fun attachListeners(binding: BindingHolder, scope: LifecycleCoroutineScopeImpl) {
        // The cast only checks the type. A wrong binding throws before the listener is set.
        binding as AdminSettingsBinding
        membersState.memberListener = MemberListener(this)
    }


}
