package r8

import adapters.BaseAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.iamstreaking.streaking.R
import com.obrafen.mercury.data.database.classes.GroupDTO
import javax.inject.Inject

/** Rows of groups to pick from. */
class GroupAdapter @Inject constructor() : BaseAdapter() {
    var onGroupClick: (GroupDTO) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_name, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val group = items[position] as GroupDTO
        (holder.itemView as TextView).text = group.name
        holder.itemView.setOnClickListener { onGroupClick(group) }
    }
}
