package e9

import adapters.PostAdapter
import com.obrafen.mercury.data.database.classes.Post
import javax.inject.Inject

/** The post cards of a profile's inline list, shown only; a tap anywhere on one goes to the observer with its position. */
class PostPager @Inject constructor() : PostAdapter() {
    var observer: (Int) -> Unit = {}

    override fun onBindViewHolder(holder: Holder, position: Int) {
        showCard(holder.itemView, items[position] as Post)
        holder.itemView.setOnClickListener { observer(position) }
    }
}
