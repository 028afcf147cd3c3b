/*
 * Hands a row position to GroupMembersAdoptedViewModel.onMemberSelected, which
 * MemberAdapterListener calls with a user id.
 */
package grouphelpers

import com.obrafen.mercury.mainpages.groups.viewmodels.GroupMembersAdoptedViewModel

class MemberSelectListener(private val viewModel: GroupMembersAdoptedViewModel) : (Int) -> Unit {
    override fun invoke(index: Int) = viewModel.onMemberSelected(index)
}
