package r8

import android.view.View
import com.obrafen.mercury.data.database.classes.Tag
import groupadapters.TextRowAdapter
import javax.inject.Inject

/** Rows of tags: a tap picks one, and each row is handed on as it shows. */
class TagAdapter @Inject constructor() : TextRowAdapter() {
    var onTagClick: (Tag) -> Unit = {}
    var onTagChange: (Tag) -> Unit = {}
    var onTagBind: (View, Tag) -> Unit = { _, _ -> }
    var searchMode = false

    override fun text(item: Any?) = (item as Tag).name

    override fun onRowClick(item: Any?, position: Int) = onTagClick(item as Tag)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        super.onBindViewHolder(holder, position)
        onTagBind(holder.itemView, items[position] as Tag)
    }
}
