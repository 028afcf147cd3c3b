/*
 * Feeds the recent-post lists of the subscriptions screen. bind resets the page state, starts
 * loading the latest posts in the given scope, gives the fullscreen list the shared PostAdapter,
 * and registers a posts observer on the pager. It also wires the adapter's post actions to
 * listeners that call back into this view model. The public onX lambdas do nothing until the
 * screen replaces them. updateFullscreenVisibility flips between the inline and fullscreen lists
 * and invokes onOpenFullscreen or onCloseFullscreen.
 */
package com.obrafen.mercury.mainpages.profile.viewmodels

import adapters.BaseAdapter
import adapters.PostAdapter
import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import base.DataSource
import com.obrafen.mercury.data.database.classes.Post
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import e9.PostPager
import f9.PostDataSource
import h9.PostCommentListener
import h9.PostDeleteListener
import h9.PostLikeListener
import h9.PostReportListener
import h9.PostRetryListener
import h9.PostSaveListener
import h9.PostShareListener
import h9.PostsLoader
import h9.PostsObserver
import i8.BaseRecyclerViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import o8.FragmentSubscriptionsBinding
import r8.RecentPostsClickListener
import state.PostEditingState

@HiltViewModel
class ProfilePostViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val postPager: PostPager,
    private val model: PostDataSource,
    private val adapter: PostAdapter,
    private val state: PostEditingState
) : BaseRecyclerViewModel<Post, ViewBinding>() {

    var onNavigate: (NavDirections) -> Unit = {}
    var onMessage: (String) -> Unit = {}
    var onOpenFullscreen: () -> Unit = {}
    var onCloseFullscreen: () -> Unit = {}
    var onShowLoadMore: () -> Unit = {}
    var onHideLoadMore: () -> Unit = {}
    val postAdapter get() = adapter
    /**
     * A one-element list holding whatever player the adapter has when the property is read; the
     * list is rebuilt on each read.
     */
    val players get() = listOf(adapter.player)

    suspend fun loadProfile(id: Int) = model.loadProfile(id)

    private var pendingPosts = mutableListOf<List<Post>>()

    private var onPageSelected: (Int) -> Unit = { }
    private var onIndexChanged: (Int) -> Unit = { }
    private var onProgressChanged: (Int, Int) -> Unit = { _, _ -> }
    private var onPostClicked: (Post) -> Unit = { }
    private var onPositionChanged: (Int) -> Unit = { }
    private var onCountChanged: (Int) -> Unit = { }

    val postsFlow = MutableStateFlow<List<Post>>(emptyList())
    /**
     * Returns the current value together with the flow itself, so a caller can show the snapshot
     * at once and collect later updates.
     */
    fun getPostsWithFlow(): Pair<List<Post>, Flow<List<Post>>> {
        return Pair(postsFlow.value, postsFlow)
    }


    private val recentPosts = ArrayList<Any>()

    /**
     * Casts to FragmentSubscriptionsBinding, throwing ClassCastException for any other binding,
     * and returns the inline list. The fullscreen list is wired separately in bind.
     */
    override fun getRecyclerView(binding: ViewBinding): RecyclerView {
        binding as FragmentSubscriptionsBinding
        return binding.recentPostRecyclerView
    }

    override val baseAdapter: BaseAdapter get() {
        return postPager
    }

    override val dataSource: DataSource get() {
        return model
    }

    override fun bind(binding: ViewBinding, scope: LifecycleCoroutineScope) {
        binding as FragmentSubscriptionsBinding

        // Resets the shared page state to 0 on every bind, before the load is launched.
        state.pageState.value = 0

        // The load runs in the caller's lifecycle scope, so it is cancelled with that lifecycle
        // rather than with this view model.
        scope.launch { PostsLoader(this@ProfilePostViewModel).loadLatestPosts() }

        binding.expandButton.setOnClickListener(RecentPostsClickListener(this@ProfilePostViewModel, 5, binding))

        binding.fullscreenRecentPostRecyclerView.adapter = adapter

        postPager.observer = PostsObserver(this, binding)

        // The adapter receives the lambda held at this moment; reassigning onPageSelected
        // afterwards would not reach the adapter.
        adapter.onPageSelected = onPageSelected

        adapter.onDelete = PostDeleteListener(this)

        adapter.onLike = PostLikeListener(this)

        adapter.onComment = PostCommentListener(this)

        adapter.onShare = PostShareListener(this)

        adapter.onReport = PostReportListener(this)

        adapter.onSave = PostSaveListener(this)

        adapter.onRetry = PostRetryListener(this)

        adapter.userId = state.userId

    }

    companion object {
        // Toggles between the inline and the fullscreen post list.
        @JvmStatic
        fun updateFullscreenVisibility(
            model: ProfilePostViewModel,
            position: Int,
            holder: FragmentSubscriptionsBinding,
        ) {
            // Each of the three views is toggled on its own: VISIBLE becomes GONE, and anything
            // else, INVISIBLE included, becomes VISIBLE. Starting from inline VISIBLE, fullscreen
            // GONE and button GONE, one call gives inline GONE and fullscreen and button VISIBLE,
            // and the else branch below runs.
            val recentPostRecyclerView = holder.recentPostRecyclerView
            recentPostRecyclerView.visibility =
                if (recentPostRecyclerView.visibility != View.VISIBLE) View.VISIBLE else View.GONE

            val fullscreenRecentPostRecyclerView = holder.fullscreenRecentPostRecyclerView
            fullscreenRecentPostRecyclerView.visibility =
                if (fullscreenRecentPostRecyclerView.visibility != View.VISIBLE) View.VISIBLE else View.GONE

            val exitFullscreenButton = holder.exitFullscreenButton
            exitFullscreenButton.visibility =
                if (exitFullscreenButton.visibility != View.VISIBLE) View.VISIBLE else View.GONE

            // The branch is chosen from the inline list's new visibility. If the inline list is
            // now visible, fullscreen was just closed, so the shared player is released, if there
            // is one, before onCloseFullscreen runs. position is used only when opening.
            if (recentPostRecyclerView.visibility == View.VISIBLE) {
                model.adapter.player?.release()
                model.onCloseFullscreen()
            } else {
                // The scroll is requested before onOpenFullscreen, so the fullscreen list is
                // already set to the post at position when the callback runs.
                fullscreenRecentPostRecyclerView.scrollToPosition(position)
                model.onOpenFullscreen()
            }

        }

    }

}
