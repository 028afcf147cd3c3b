package adapters

import com.obrafen.mercury.data.database.classes.GroupSearchResultDTO
import groupadapters.TextRowAdapter
import javax.inject.Inject

/** Rows of the groups a search found; a tap hands the chosen one on. */
class GroupSearchRepository @Inject constructor() : TextRowAdapter() {
    var onResultsChanged: (GroupSearchResultDTO) -> Unit = {}

    override fun text(item: Any?) = (item as GroupSearchResultDTO).userGroupsGroup.name

    override fun onRowClick(item: Any?, position: Int) = onResultsChanged(item as GroupSearchResultDTO)
}
