/*
 * Forwards a tapped group to whatever onGroupSelected handler the view model holds at tap time.
 */
package v8

import com.obrafen.mercury.data.database.classes.GroupDTO
import com.obrafen.mercury.mainpages.feed.viewmodels.PostGroupSelectionViewModel

class GroupClickCallback(private val viewModel: PostGroupSelectionViewModel) : (GroupDTO) -> Unit {
    override fun invoke(group: GroupDTO) = viewModel.onGroupSelected(group)
}
