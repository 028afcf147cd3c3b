package v8

import com.obrafen.mercury.data.database.classes.Tag
import com.obrafen.mercury.mainpages.feed.viewmodels.OldCommunitySelectionViewModel
import n8.CommunityModel

/** A tag whose row was changed is picked, or unpicked if it was. */
class TagChangeCallback(private val viewModel: OldCommunitySelectionViewModel) : (Tag) -> Unit {
    override fun invoke(tag: Tag) = (viewModel.dataSource as CommunityModel).toggle(tag)
}
