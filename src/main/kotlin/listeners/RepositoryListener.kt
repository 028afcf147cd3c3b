package listeners

import com.obrafen.mercury.data.database.classes.GroupSearchResultDTO
import com.obrafen.mercury.mainpages.feed.viewmodels.GroupSearchViewModel

/** Hands the search result that the user picked to the view model. */
class RepositoryListener(private val viewModel: GroupSearchViewModel) : (GroupSearchResultDTO) -> Unit {
    override fun invoke(result: GroupSearchResultDTO) = viewModel.onGroupSelected(result)
}
