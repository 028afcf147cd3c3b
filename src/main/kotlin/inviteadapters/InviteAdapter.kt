package inviteadapters

import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import groupadapters.TextRowAdapter

/** Rows of people to invite; a tap marks or unmarks one. Its list is the one shown among its siblings. */
abstract class InviteAdapter<T>(private val name: (T) -> String) : TextRowAdapter() {
    var onItemsLoaded: (List<T>) -> Unit = {}
    var onItemToggled: (T) -> Unit = {}
    private var list: RecyclerView? = null

    @Suppress("UNCHECKED_CAST")
    override fun text(item: Any?) = name(item as T)

    @Suppress("UNCHECKED_CAST")
    override fun submit(list: List<*>) {
        super.submit(list)
        onItemsLoaded(list as List<T>)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onRowClick(item: Any?, position: Int) = onItemToggled(item as T)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.setOnClickListener { it.isActivated = !it.isActivated; onRowClick(items[position], position) }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        list = recyclerView
    }

    /** Shows this list in place of its siblings, from row [index]. */
    fun setData(index: Int) {
        val shown = list ?: return
        (shown.parent as ViewGroup).children.forEach { it.visibility = if (it == shown) ViewGroup.VISIBLE else ViewGroup.GONE }
        shown.scrollToPosition(index)
    }
}
