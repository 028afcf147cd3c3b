package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.iamstreaking.streaking.R
import com.obrafen.mercury.data.database.classes.Notification
import javax.inject.Inject

/** Rows of notifications; a tap marks one read. It asks for its notifications each time a list shows it. */
class NotificationRepository @Inject constructor() : BaseAdapter() {
    var onMarkRead: (Notification) -> Unit = {}
    var onRefresh: () -> Unit = {}

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) = onRefresh()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_name, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val notification = items[position] as Notification
        (holder.itemView as TextView).text = notification.text
        holder.itemView.setOnClickListener { onMarkRead(notification) }
    }
}
