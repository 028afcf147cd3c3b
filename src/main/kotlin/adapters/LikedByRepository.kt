package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.iamstreaking.streaking.R
import com.obrafen.mercury.data.database.classes.Me
import javax.inject.Inject

/** Rows of the users who liked a post. */
class LikedByRepository @Inject constructor() : BaseAdapter() {
    var onChanged: () -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_name, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        (holder.itemView as TextView).text = (items[position] as Me).username
    }
}
