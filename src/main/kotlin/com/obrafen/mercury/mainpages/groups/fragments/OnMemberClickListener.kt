/*
 * Removes a tapped member from the admin settings list at once, then asks the network layer to
 * remove them from the group.
 */
package com.obrafen.mercury.mainpages.groups.fragments

import androidx.lifecycle.lifecycleScope
import com.obrafen.mercury.data.database.classes.Group
import com.obrafen.mercury.data.database.classes.GroupMember
import com.obrafen.mercury.databinding.OverlayAdminSettingsBinding
import groupadapters.MembersAdapter
import kotlinx.coroutines.launch

/** In the admin settings, a tapped member is removed from the group. */
class OnMemberClickListener(private val overlay: OverlayAdminSettingsBinding, private val fragment: GroupFragment, private val group: Group) :
    (GroupMember) -> Unit {
    override fun invoke(member: GroupMember) {
        val adapter = overlay.memberRecyclerview.adapter as MembersAdapter
        // The list changes before the request is made. List minus drops only the first element
        // equal to member.
        adapter.submit(adapter.items - member)
        // Runs in the fragment's own lifecycle scope rather than the view's, so the request
        // outlives the fragment's view and is cancelled only when the fragment is destroyed.
        fragment.lifecycleScope.launch { fragment.networking.removeMember(group.id, member.userId) }
    }
}
