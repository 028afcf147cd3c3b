/*
 * Hands a tapped row's position to GroupMembersViewModel.onMemberSelected.
 */
package grouphelpers

import com.obrafen.mercury.mainpages.groups.viewmodels.GroupMembersViewModel

class MemberClickListener(private val viewModel: GroupMembersViewModel) : (Int) -> Unit {
    override fun invoke(index: Int) = viewModel.onMemberSelected(index)
}
