/*
 * Lists groups as text rows by name and reports a row tap to three callbacks, each a no-op until
 * set.
 */
package stores

import com.obrafen.mercury.data.database.classes.Group
import groupadapters.TextRowAdapter
import javax.inject.Inject

/** Rows of groups by name. */
class GroupsStore @Inject constructor() : TextRowAdapter() {
    var nameListener: (Int, String) -> Unit = { _, _ -> }
    var searchListener: (Group) -> Unit = {}
    var onIndexSelected: (Int) -> Unit = {}

    override fun text(item: Any?) = (item as Group).name

    /**
     * The order is id and name, then the group, then its position; items must be Group.
     */
    override fun onRowClick(item: Any?, position: Int) {
        item as Group
        nameListener(item.id, item.name)
        searchListener(item)
        onIndexSelected(position)
    }
}
