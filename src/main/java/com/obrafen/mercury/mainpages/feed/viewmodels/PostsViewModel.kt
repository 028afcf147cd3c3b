/*
 * Runs the post feed list. bind installs the layout manager, resets paging to page 0, points every
 * adapter callback at the matching lambda field and attaches scrollListener, which moves
 * state.page while the user drags. While the lifecycle is started, posts from the model are copied
 * into posts. resolveFeed hands the base class the current list together with that flow.
 * Swipe-to-refresh calls model.refresh and then hides the spinner. The host sets the on… lambdas,
 * whose defaults do nothing.
 */
package com.obrafen.mercury.mainpages.feed.viewmodels

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import adapters.PostAdapter
import state.PostEditingState
import base.BaseRecyclerViewModel
import base.DataSource
import com.obrafen.mercury.data.database.classes.Post
import databinding.FragmentPostsBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import images.ImageManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import managers.VideoManager
import models.PostEditingModel
import models.SubscriptionModel
import adapters.BaseAdapter
import utils.dpToPx
import androidx.media3.exoplayer.ExoPlayer
import kotlin.math.abs

@HiltViewModel
class PostsViewModel @Inject constructor(
    private val state: PostEditingState,
    private val model: PostEditingModel,
    private val postAdapter: PostAdapter,
    subscriptionModel: SubscriptionModel,
    imageManager: ImageManager,
    videoManager: VideoManager
) : BaseRecyclerViewModel<Post, ViewBinding>() {

    val cache = LinkedHashMap<Any, Any>()
    val posts = MutableStateFlow<List<Post>>(emptyList())
    /**
     * Gets true when a scroll step moves toward the top of the list (dy < 0) and false when it
     * moves down; steps of 2 dp or less do not call it.
     */
    var onScrollDirectionChanged: (Boolean) -> Unit = {}
    var onPostClick: (Int) -> Unit = {}
    var onUserClick: (Int) -> Unit = {}
    var onRepliesClick: (Int) -> Unit = {}
    var onPostSelected: (Post) -> Unit = {}
    var onPlayerCreated: (Int, ExoPlayer) -> Unit = { _, _ -> }
    val onRefresh: () -> Unit = {}
    var onMentionClick: (Int, String, Int, Int, Int) -> Unit = { _, _, _, _, _ -> }
    var onMediaPageChanged: (Int, Int) -> Unit = { _, _ -> }
    var onScrolledFromTop: () -> Unit = {}
    var onMoreClick: (Int) -> Unit = {}
    var onHeaderClick: () -> Unit = {}
    val items = ArrayList<Any>()

    val scrollListener = object : RecyclerView.OnScrollListener() {
        // First visible position when the previous drag started, so paging goes back to page 0
        // only on a drag that begins at the top after one that began lower down.
        private var lastFirstItem = 0

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                val manager = recyclerView.layoutManager as LinearLayoutManager
                val firstItem = manager.findFirstVisibleItemPosition()
                // Example: on page 0, nextPage is 1 and the bar is 1 * 20 - 14 = 6, so a drag
                // starting with item 7 or later first visible sets page 1; on page 1 the bar rises
                // to 26.
                val nextPage = state.page.value + 1

                // Request the next page of 20 posts before the loaded ones run out
                if (firstItem > nextPage * 20 - 14.0) {
                    state.page.value = nextPage
                } else if (firstItem == 0 && lastFirstItem != 0) {
                    // Reached only when the drag starts at the very top after the last drag
                    // started lower down, so the feed reloads from its first page.
                    viewModelScope.launch {
                        state.page.value = 0
                    }
                }

                lastFirstItem = firstItem
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val manager = recyclerView.layoutManager as LinearLayoutManager

            val first = manager.findFirstVisibleItemPosition()

            // Fires onScrolledFromTop once, as soon as anything past the first item is visible,
            // and clears the flag so it does not fire again until something sets it back to true.
            if (first >= 1 && state.newPostsLoaded.value) {
                onScrolledFromTop()
                state.newPostsLoaded.value = false
            }

            // 2 dp is turned into pixels for this screen, so tiny jitters do not flip the
            // direction callback.
            val threshold = dpToPx(2, recyclerView.context)

            if (abs(dy) > threshold) {
                onScrollDirectionChanged(dy < 0)
            }
        }
    }

    override fun getRecyclerView(binding: ViewBinding): RecyclerView {
        return (binding as FragmentPostsBinding).postList
    }

    override fun bind(binding: ViewBinding, scope: LifecycleCoroutineScope) {
        val b = binding as FragmentPostsBinding
        b.postList.apply {
            layoutManager = WrapContentLinearLayoutManager(context)
        }

        // Every bind restarts paging from the first page, whatever page the previous binding
        // reached.
        state.page.value = 0

        // Each wrapper reads the field when the event fires, so the host may assign these lambdas
        // before or after bind.
        postAdapter.onPostClick = { position ->
            onPostClick(position)
        }

        postAdapter.onUserClick = { position ->
            onUserClick(position)
        }

        postAdapter.onRepliesClick = { position ->
            onRepliesClick(position)
        }

        postAdapter.onPostSelected = { post ->
            onPostSelected(post)
        }

        postAdapter.onPlayerCreated = { position, player ->
            onPlayerCreated(position, player)
        }

        postAdapter.onMentionClick = { position, name, start, end, length ->
            onMentionClick(position, name, start, end, length)
        }

        postAdapter.onMediaPageChanged = { position, page ->
            onMediaPageChanged(position, page)
        }

        postAdapter.onMoreClick = { position ->
            onMoreClick(position)
        }

        postAdapter.onHeaderClick = {
            onHeaderClick()
        }

        // Unlike the others, onRefresh is handed over as its current value rather than wrapped.
        postAdapter.onRefresh = onRefresh
        b.postList.addOnScrollListener(scrollListener)

        // launchWhenStarted pauses collection while the lifecycle is below STARTED, so posts only
        // follows the model while the screen is visible.
        scope.launchWhenStarted {
            model.posts.collect { list ->
                posts.value = list
            }
        }

        // The spinner is hidden only after model.refresh() returns inside the coroutine.
        b.swipeRefresh.setOnRefreshListener {
            scope.launch {
                model.refresh()
                b.swipeRefresh.isRefreshing = false
            }
        }

    }

    /**
     * The first element is a snapshot of posts at call time; the second is the flow that carries
     * later lists.
     */
    override fun resolveFeed(): Pair<List<Post>, Flow<List<Post>>> {
        return Pair(posts.value, posts)
    }

    override fun getModel(): DataSource = model
    override fun getAdapter(): BaseAdapter = postAdapter
}
