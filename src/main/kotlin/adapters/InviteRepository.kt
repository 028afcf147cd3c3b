package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.iamstreaking.streaking.R
import com.obrafen.mercury.data.database.classes.Invite
import javax.inject.Inject

/**
 * Rows of invites, each with accept and decline. It asks for its invites each time a list shows it,
 * and hands the header (the invites label) their number whenever they change.
 */
class InviteRepository @Inject constructor() : BaseAdapter() {
    var onBindHeader: (Int) -> Unit = {}
    var onDecline: (Invite) -> Unit = {}
    var onRefresh: () -> Unit = {}
    var onAccept: (Invite) -> Unit = {}

    override fun submit(list: List<*>) {
        super.submit(list)
        onBindHeader(itemCount)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) = onRefresh()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_invite, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val invite = items[position] as Invite
        with(holder.itemView) {
            findViewById<TextView>(R.id.invite_text).text = context.getString(R.string.streak_invite, invite.fromUsername, invite.streakName)
            findViewById<TextView>(R.id.accept_button).setOnClickListener { onAccept(invite) }
            findViewById<TextView>(R.id.decline_button).setOnClickListener { onDecline(invite) }
        }
    }
}
