/*
 * A function object that passes each tapped collaborative member straight to the view model's
 * onMemberSelected.
 */
package n9

import com.obrafen.mercury.data.database.classes.streaks.collaborative.CollaborativeMember
import com.obrafen.mercury.mainpages.streaking.viewmodels.CollaborativeMembersViewModel

class CollaborativeMembersListener(private val viewModel: CollaborativeMembersViewModel) : (CollaborativeMember) -> Unit {
    override fun invoke(member: CollaborativeMember) = viewModel.onMemberSelected(member)
}
