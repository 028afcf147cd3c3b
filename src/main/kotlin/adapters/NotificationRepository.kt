package adapters

import androidx.recyclerview.widget.RecyclerView
import com.obrafen.mercury.data.database.classes.Notification
import groupadapters.TextRowAdapter
import javax.inject.Inject

/** Rows of notifications; a tap marks one read. It asks for its notifications each time a list shows it. */
class NotificationRepository @Inject constructor() : TextRowAdapter() {
    var onMarkRead: (Notification) -> Unit = {}
    var onRefresh: () -> Unit = {}

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) = onRefresh()

    override fun text(item: Any?) = (item as Notification).text

    override fun onRowClick(item: Any?, position: Int) = onMarkRead(item as Notification)
}
