/*
 * Text rows of group members. A tap hands the member to one listener and then its position to
 * another; a long press hands the position to a third.
 */
package groupadapters

import com.obrafen.mercury.data.database.classes.GroupMember
import javax.inject.Inject

/** Rows of group members by username. */
class MembersAdapter @Inject constructor() : TextRowAdapter() {
    /**
     * Each listener defaults to a no-op, so rows can be tapped before any listener is set.
     */
    var memberListener: (GroupMember) -> Unit = {}
    var clickListener: (Int) -> Unit = {}
    var selectListener: (Int) -> Unit = {}

    override fun text(item: Any?) = (item as GroupMember).username

    override fun onRowClick(item: Any?, position: Int) {
        memberListener(item as GroupMember)
        clickListener(position)
    }

    override fun onRowLongClick(item: Any?, position: Int) = selectListener(position)
}
