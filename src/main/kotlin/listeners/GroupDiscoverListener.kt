/*
 * Takes a tapped group, wraps it in a search result and passes that to the discover view model's
 * click handler.
 */
package listeners

import com.obrafen.mercury.data.database.classes.Group
import com.obrafen.mercury.data.database.classes.GroupSearchResultDTO
import com.obrafen.mercury.mainpages.groups.viewmodels.GroupDiscoverViewModel

class GroupDiscoverListener(private val viewModel: GroupDiscoverViewModel) : (Group) -> Unit {
    override fun invoke(group: Group) = viewModel.onGroupClick(GroupSearchResultDTO(group))
}
