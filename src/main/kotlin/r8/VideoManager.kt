package r8

import adapters.BaseAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.iamstreaking.streaking.R
import com.obrafen.mercury.data.database.classes.Tag
import javax.inject.Inject

/** Rows of tags: a tap picks one, and each row is handed on as it shows. */
class VideoManager @Inject constructor() : BaseAdapter() {
    var onTagClick: (Tag) -> Unit = {}
    var onTagChange: (Tag) -> Unit = {}
    var onTagBind: (View, Tag) -> Unit = { _, _ -> }
    var searchMode = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_name, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val tag = items[position] as Tag
        (holder.itemView as TextView).text = tag.name
        holder.itemView.setOnClickListener { onTagClick(tag) }
        onTagBind(holder.itemView, tag)
    }
}
