package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.iamstreaking.streaking.R

/** A list adapter over the items it was last given; by default one text row each, which takes taps. */
abstract class BaseAdapter : RecyclerView.Adapter<BaseAdapter.Holder>() {
    var items: List<*> = emptyList<Any>()
        private set

    open fun submit(list: List<*>) {
        items = list
        notifyDataSetChanged()
    }

    /** What the rows show, one item a row. */
    protected open val rows: List<*> get() = items

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_text, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = rows[position]
        with(holder.itemView as TextView) {
            text = label(item)
            isSelected = isSelected(item)
            setOnClickListener { onRowClick(item) }
        }
    }

    open fun label(item: Any?) = item.toString()

    open fun isSelected(item: Any?) = false

    open fun onRowClick(item: Any?) {}

    open class Holder(view: View) : RecyclerView.ViewHolder(view)
}
