/*
 * Binds each Reply in the adapter's items to an item_reply row with author, text and like count,
 * and passes taps to callbacks the screen assigns: the like count and reply button hand over the
 * Reply itself.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.iamstreaking.streaking.R
import com.obrafen.mercury.data.database.classes.Reply
import javax.inject.Inject

/** Rows of replies: author, text and likes; a row tap goes to [clickHandler] with its position. */
class ReplyAdapter @Inject constructor() : BaseAdapter() {
    var onLikeClick: (Reply) -> Unit = {}
    var onReplyClick: (Reply) -> Unit = {}
    var onTextSubmit: (String) -> Unit = {}
    var clickHandler: (Int) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_reply, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // items must hold only Reply objects; any other element makes this cast throw.
        val reply = items[position] as Reply
        with(holder.itemView) {
            findViewById<TextView>(R.id.username).text = reply.username
            findViewById<TextView>(R.id.reply_text).text = reply.text
            findViewById<TextView>(R.id.like_amount).apply {
                text = reply.likes.toString()
                setOnClickListener { onLikeClick(reply) }
            }
            findViewById<View>(R.id.reply_button).setOnClickListener { onReplyClick(reply) }
            // Set on the whole row; position is the one captured at this bind.
            setOnClickListener { clickHandler(position) }
        }
    }
}
