package com.obrafen.mercury.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ui.BindingHolder

/** The profile's shared-streak and follower lists, as their view models see them. */
interface FragmentSubscriptionsBinding : BindingHolder {
    val sharedStreaksRecyclerView: RecyclerView
    val followerList: RecyclerView
    val inviteButton: View
    val manageButton: View
}
