/*
 * Shows each group by its name; a tap passes that GroupDTO to onGroupClick, which does nothing
 * until it is set.
 */
package r8

import com.obrafen.mercury.data.database.classes.GroupDTO
import groupadapters.TextRowAdapter
import javax.inject.Inject

/** Rows of groups to pick from. */
class GroupAdapter @Inject constructor() : TextRowAdapter() {
    var onGroupClick: (GroupDTO) -> Unit = {}

    override fun text(item: Any?) = (item as GroupDTO).name

    override fun onRowClick(item: Any?, position: Int) = onGroupClick(item as GroupDTO)
}
