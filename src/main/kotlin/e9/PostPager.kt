package e9

import adapters.PostAdapter
import javax.inject.Inject

/** The post cards of a profile's inline list; a tap on one goes to the observer with its position. */
class PostPager @Inject constructor() : PostAdapter() {
    var observer: (Int) -> Unit = {}

    override fun onBindViewHolder(holder: Holder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.setOnClickListener { observer(position) }
    }
}
