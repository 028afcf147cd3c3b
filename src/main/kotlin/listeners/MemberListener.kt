/*
 * Forwards a tapped group member to the admin settings view model's click handler.
 */
package listeners

import com.obrafen.mercury.data.database.classes.GroupMember
import com.obrafen.mercury.mainpages.groups.viewmodels.GroupAdminSettingViewModel

class MemberListener(private val viewModel: GroupAdminSettingViewModel) : (GroupMember) -> Unit {
    override fun invoke(member: GroupMember) = viewModel.onMemberClick(member)
}
