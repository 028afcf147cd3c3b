/*
 * Hands a tapped member's userId, not its row position, to
 * GroupMembersAdoptedViewModel.onMemberSelected.
 */
package grouphelpers

import com.obrafen.mercury.data.database.classes.GroupMember
import com.obrafen.mercury.mainpages.groups.viewmodels.GroupMembersAdoptedViewModel

class MemberAdapterListener(private val viewModel: GroupMembersAdoptedViewModel) : (GroupMember) -> Unit {
    override fun invoke(member: GroupMember) = viewModel.onMemberSelected(member.userId)
}
