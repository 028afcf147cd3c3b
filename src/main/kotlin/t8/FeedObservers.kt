/*
 * Binds the feed screens. A two-tab pager gives each page its own posts view model, showing all
 * posts or only group posts. The unread count is shown before pages load, and a single post shows
 * its card and media.
 */
package t8

import adapters.BaseAdapter
import adapters.PostAdapter
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayoutMediator
import com.iamstreaking.streaking.R
import com.obrafen.mercury.data.database.classes.Media
import com.obrafen.mercury.mainpages.feed.fragments.CommunityFragment
import com.obrafen.mercury.mainpages.feed.fragments.NotificationPostFragment
import com.obrafen.mercury.mainpages.feed.viewmodels.PostsViewModel
import databinding.FragmentPostsBinding
import kotlinx.coroutines.launch
import o8.CommunityBinding

/**
 * Tab titles by position; the list's size sets the page count.
 */
private val FEED_TABS = listOf("Community", "Groups")

/** The feed's tabs, one page each and both bound once: every post, and the posts made in groups. */
fun CommunityFragment.observeFeedState(root: CommunityBinding) {
    // With two pages, a limit of one keeps the page not on screen created as well.
    root.pager.offscreenPageLimit = 1
    root.pager.adapter = object : RecyclerView.Adapter<BaseAdapter.Holder>() {
        override fun getItemCount() = FEED_TABS.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BaseAdapter.Holder(LayoutInflater.from(parent.context).inflate(R.layout.fragment_posts, parent, false))

        override fun onBindViewHolder(holder: BaseAdapter.Holder, position: Int) {
            val page = FragmentPostsBinding.bind(holder.itemView)
            // Keying by position gives each page its own PostsViewModel in the fragment's store,
            // so the pages do not share adapters or feeds.
            val viewModel = ViewModelProvider(this@observeFeedState)["page$position", PostsViewModel::class.java]
            val scope = viewLifecycleOwner.lifecycleScope
            viewModel.bind(page, scope)
            page.postList.adapter = viewModel.getAdapter()
            // Collection runs in the view's scope and stops when the view is destroyed.
            scope.launch {
                // Page 0 submits every post and page 1 keeps only posts with a groupId. For
                // example, 10 posts with 3 in groups show 10 and 3.
                viewModel.resolveFeed().second.collect { posts ->
                    viewModel.getAdapter().submit(if (position == 0) posts else posts.filter { it.groupId != null })
                }
            }
        }
    }
    // Attach only after setting the adapter: TabLayoutMediator needs it and names the tabs from
    // FEED_TABS.
    TabLayoutMediator(root.tabs, root.pager) { tab, position -> tab.text = FEED_TABS[position] }.attach()
}

/** Shows the unread count on the bell, then loads each page of the feed that its lists ask for. */
suspend fun CommunityFragment.loadPosts(root: CommunityBinding) {
    // The count is set once, before followPages; nothing here refreshes it later.
    root.numberOfNotifications.text = feedRepository.unreadCount().toString()
    feedRepository.followPages()
}

/** Shows the post the arguments name: its card, and its image, text or video. */
suspend fun observePost(root: NotificationPostFragment) {
    val post = root.postEditingModel.loadPost(root.args.postId)
    with(root.binding) {
        PostAdapter.showCard(card.root, post)
        (text as TextView).text = post.text
        val media = post.media.firstOrNull()
        // With no media both views are GONE; only the first media item counts.
        image.visibility = if (media?.mediaType == Media.MEDIATYPE.IMAGE) View.VISIBLE else View.GONE
        video.visibility = if (media?.mediaType == Media.MEDIATYPE.VIDEO) View.VISIBLE else View.GONE
        // The URLs load whenever they are present, whatever the media type.
        media?.imageUrl?.let { root.imageManager.load(image, it) }
        media?.mp4Url?.let { root.player = root.videoManager.createPlayer(video, Uri.parse(it)) }
    }
}
