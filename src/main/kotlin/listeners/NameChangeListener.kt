/*
 * Forwards a group id and its new name to the combined groups view model.
 */
package listeners

import com.obrafen.mercury.mainpages.groups.viewmodels.CombinedGroupsViewModel

class NameChangeListener(private val viewModel: CombinedGroupsViewModel) : (Int, String) -> Unit {
    override fun invoke(groupId: Int, name: String) = viewModel.onNameChanged(groupId, name)
}
