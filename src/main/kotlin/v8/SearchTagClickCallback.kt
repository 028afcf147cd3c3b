package v8

import com.obrafen.mercury.data.database.classes.Tag
import com.obrafen.mercury.mainpages.feed.viewmodels.OldCommunitySelectionViewModel
import n8.CommunityModel

/** In search, a tapped tag becomes the one picked. */
class SearchTagClickCallback(private val viewModel: OldCommunitySelectionViewModel) : (Tag) -> Unit {
    override fun invoke(tag: Tag) {
        (viewModel.dataSource as CommunityModel).selected.value = setOf(tag)
    }
}
