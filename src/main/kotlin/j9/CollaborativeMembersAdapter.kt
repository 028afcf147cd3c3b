/*
 * Lists collaborative members by username and passes a tapped member to a listener.
 */
package j9

import adapters.BaseAdapter
import com.obrafen.mercury.data.database.classes.streaks.collaborative.CollaborativeMember
import javax.inject.Inject

class CollaborativeMembersAdapter @Inject constructor() : BaseAdapter() {
    /**
     * Does nothing until assigned.
     */
    var listener: (CollaborativeMember) -> Unit = {}

    /**
     * Each row must be a CollaborativeMember, or the cast throws.
     */
    override fun label(item: Any?) = (item as CollaborativeMember).username

    override fun onRowClick(item: Any?) = listener(item as CollaborativeMember)
}
