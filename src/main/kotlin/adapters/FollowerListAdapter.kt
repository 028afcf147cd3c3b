package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.iamstreaking.streaking.R
import com.obrafen.mercury.data.database.classes.SubscriptionToMe
import javax.inject.Inject
import recycler.GenericAdapter

/** Rows of a profile's followers; a tap gives the click listener that follower's id. */
open class FollowerListAdapter @Inject constructor() : GenericAdapter<SubscriptionToMe, TextView>() {
    var clickListener: (Int) -> Unit = {}

    /** The user a row opens. */
    protected open fun idOf(row: SubscriptionToMe) = row.followerId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_user, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val row = items[position] as SubscriptionToMe
        (holder.itemView as TextView).text = row.username
        holder.itemView.setOnClickListener { clickListener(idOf(row)) }
    }
}
