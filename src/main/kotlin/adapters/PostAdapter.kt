package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavDirections
import com.iamstreaking.streaking.R
import com.obrafen.mercury.data.database.classes.Post
import javax.inject.Inject

/** Rows of posts: author, streak and text; a tap on the author opens their profile. */
open class PostAdapter @Inject constructor() : BaseAdapter() {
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_post, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val post = items[position] as Post
        with(holder.itemView) {
            findViewById<TextView>(R.id.username).apply {
                text = post.username
                setOnClickListener { onOpenProfile(post.userId) }
            }
            findViewById<TextView>(R.id.streak_name).text = post.streakName
            findViewById<TextView>(R.id.post_text).text = post.text
        }
    }
}
