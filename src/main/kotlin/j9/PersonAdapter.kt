package j9

import adapters.BaseAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.iamstreaking.streaking.R
import com.obrafen.mercury.data.database.classes.friends.PersonSearch
import javax.inject.Inject

/** Rows of people by username; a tap picks one. */
class PersonAdapter @Inject constructor() : BaseAdapter() {
    var onPersonClick: (PersonSearch) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_name, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val person = items[position] as PersonSearch
        (holder.itemView as TextView).text = person.username
        holder.itemView.setOnClickListener { onPersonClick(person) }
    }
}
