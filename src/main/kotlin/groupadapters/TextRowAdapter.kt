package groupadapters

import adapters.BaseAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.iamstreaking.streaking.R

/** Rows of one line of text each; a tap or a long press hands on the row's item and position. */
abstract class TextRowAdapter : BaseAdapter() {
    abstract fun text(item: Any?): String

    open fun onRowClick(item: Any?, position: Int) {}

    open fun onRowLongClick(item: Any?, position: Int) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_group_row, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items.getOrNull(position)
        (holder.itemView as TextView).text = text(item)
        holder.itemView.setOnClickListener { onRowClick(item, position) }
        holder.itemView.setOnLongClickListener { onRowLongClick(item, position).let { true } }
    }
}
