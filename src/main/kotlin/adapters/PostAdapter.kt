/*
 * Binds each Post in the adapter's items to a post_card row and sends its taps to callback
 * properties the screen assigns, each starting as a do-nothing default. Taps on the card,
 * username, comment image and more label pass the row position, while like, share, report, delete
 * and retry pass the Post. showCard, kept in the companion object, fills a card's text without an
 * adapter instance.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavDirections
import com.iamstreaking.streaking.R
import com.obrafen.mercury.data.database.classes.Post
import javax.inject.Inject

/** Rows of post cards; taps go to the callbacks with the row's position. */
open class PostAdapter @Inject constructor() : BaseAdapter() {
    var onPostClick: (Int) -> Unit = {}
    var onUserClick: (Int) -> Unit = {}
    var onRepliesClick: (Int) -> Unit = {}
    var onPostSelected: (Post) -> Unit = {}
    var onPlayerCreated: (Int, ExoPlayer) -> Unit = { _, _ -> }
    var onMentionClick: (Int, String, Int, Int, Int) -> Unit = { _, _, _, _, _ -> }
    var onMediaPageChanged: (Int, Int) -> Unit = { _, _ -> }
    var onMoreClick: (Int) -> Unit = {}
    var onHeaderClick: () -> Unit = {}
    var onRefresh: () -> Unit = {}
    var onPageSelected: (Int) -> Unit = {}
    var onDelete: (Post) -> Unit = {}
    var onLike: (Post) -> Unit = {}
    var onComment: (Post) -> Unit = {}
    var onShare: (Post) -> Unit = {}
    var onReport: (Post) -> Unit = {}
    var onSave: (Post) -> Unit = {}
    var onRetry: (Post) -> Unit = {}
    var onOpenProfile: (Int) -> Unit = {}
    var onNavigate: (NavDirections) -> Unit = {}
    var player: ExoPlayer? = null
    /** The signed-in user where the cards offer the post actions (delete on their own posts); -1 where they offer none. */
    var userId = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.post_card, parent, false))

    /**
     * Listeners are set again on every bind because rows are recycled; each captures this bind's
     * position and post.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val card = holder.itemView
        val post = items[position] as Post
        showCard(card, post)
        card.setOnClickListener { onPostClick(position) }
        // A username tap reports both the row position and the author's id, through two separate
        // callbacks.
        card.findViewById<View>(R.id.username).setOnClickListener {
            onUserClick(position)
            onOpenProfile(post.userId)
        }
        card.findViewById<View>(R.id.comment_image).setOnClickListener {
            onRepliesClick(position)
            onComment(post)
        }
        card.findViewById<View>(R.id.more_label).setOnClickListener { onMoreClick(position) }
        // With userId at -1 the action bar is hidden; delete shows only when the post's author is
        // userId.
        card.findViewById<View>(R.id.post_actions).visibility = if (userId == -1) View.GONE else View.VISIBLE
        card.findViewById<View>(R.id.delete_label).visibility = if (post.userId == userId) View.VISIBLE else View.GONE
        // The map reads each callback at bind time, so a callback assigned later reaches a row
        // only at its next bind, unlike onUserClick, which is read at tap time.
        mapOf(R.id.like_image to onLike, R.id.share_label to onShare, R.id.report_label to onReport, R.id.delete_label to onDelete,
            R.id.retry_label to onRetry).forEach { (id, listener) -> card.findViewById<View>(id).setOnClickListener { listener(post) } }
    }

    companion object {
        /** Fills a post card: author, streak name, length and periodicity, text, counts and group. */
        fun showCard(card: View, post: Post) {
            fun text(id: Int, value: Any?) {
                // A null value shows as an empty string, not "null".
                card.findViewById<TextView>(id).text = value?.toString().orEmpty()
            }
            text(R.id.username, post.username)
            text(R.id.streaking_post_title, post.streakName)
            text(R.id.streak_length_text, post.streakLength)
            // periodicity indexes the list: 1 shows weeks; any value outside 0 to 2, e.g. 3 or -1,
            // shows days.
            text(R.id.periodicity, listOf("days", "weeks", "months").getOrElse(post.periodicity) { "days" })
            text(R.id.streak_post_text, post.text)
            text(R.id.like_amount, post.likes)
            text(R.id.comments_amount, post.comments)
            text(R.id.group_name, post.groupName)
        }
    }
}
