package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.iamstreaking.streaking.R
import com.obrafen.mercury.data.database.classes.GroupSearchResultDTO
import javax.inject.Inject

/** Rows of the groups a search found; a tap hands the chosen one on. */
class GroupSearchRepository @Inject constructor() : BaseAdapter() {
    var onResultsChanged: (GroupSearchResultDTO) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_name, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val result = items[position] as GroupSearchResultDTO
        (holder.itemView as TextView).text = result.userGroupsGroup.name
        holder.itemView.setOnClickListener { onResultsChanged(result) }
    }
}
