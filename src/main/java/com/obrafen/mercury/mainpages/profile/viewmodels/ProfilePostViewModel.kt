package com.obrafen.mercury.mainpages.profile.viewmodels

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.obrafen.mercury.data.database.classes.Post
import e9.PostPager
import f9.PostDataSource
import h8.BaseAdapter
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
import i8.DataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import l8.PostEditingState
import o8.FragmentSubscriptionsBinding
import r8.PostAdapter
import r8.RecentPostsClickListener

class ProfilePostViewModel(
    private val postPager: PostPager,
    private val model: PostDataSource,
    private val adapter: PostAdapter,
    private val state: PostEditingState
) : BaseRecyclerViewModel() {

    private var pendingPosts = mutableListOf<List<Post>>()

    private var onPageSelected: (Int) -> Unit = { }
    private var onIndexChanged: (Int) -> Unit = { }
    private var onProgressChanged: (Int, Int) -> Unit = { i1, i2 -> }
    private var onPostClicked: (Post) -> Unit = { }
    private var onPositionChanged: (Int) -> Unit = { }
    private var onCountChanged: (Int) -> Unit = { }

    private val postsFlow = MutableStateFlow<List<Post>>(emptyList())
    /**
     * Returns the current list together with the flow. A StateFlow replays its current value to
     * each new collector, so the first emission repeats this snapshot.
     */
    override fun getPostsWithFlow(): Pair<List<Post>, Flow<List<Post>>> {
        return Pair(postsFlow.value, postsFlow)
    }


    private val recentPosts = ArrayList<Any>()

    override fun getRecyclerView(binding: ViewBinding): RecyclerView {
        binding as FragmentSubscriptionsBinding
        return binding.recentPostRecyclerView
    }

    override fun getPagingProvider(): BaseAdapter {
        return postPager
    }

    override fun getDataSource(): DataSource {
        return model
    }

    override fun bind(binding: ViewBinding, scope: LifecycleCoroutineScopeImpl) {
        binding as FragmentSubscriptionsBinding

        // The page state is reset to 0 on every bind, before loading starts.
        state.pageState.value = 0

        // Runs in the caller's lifecycle scope, so loading is cancelled when that lifecycle is
        // destroyed.
        scope.launch { PostsLoader(this@ProfilePostViewModel).loadLatestPosts() }

        binding.expandButton.setOnClickListener(RecentPostsClickListener(this@ProfilePostViewModel, 5, binding))

        val recentPostRecyclerView = binding.fullscreenRecentPostRecyclerView
        // The fullscreen list shares this adapter. The inline list is the one returned by
        // getRecyclerView.
        recentPostRecyclerView.adapter = adapter

        postPager.observer = PostsObserver(this, binding)

        // Copies the current lambda, so reassigning onPageSelected after bind does not reach the
        // adapter.
        adapter.onPageSelected = onPageSelected

        adapter.onDelete = PostDeleteListener(this)

        adapter.onLike = PostLikeListener(this)

        adapter.onComment = PostCommentListener(this)

        adapter.onShare = PostShareListener(this)

        adapter.onReport = PostReportListener(this)

        adapter.onSave = PostSaveListener(this)

        adapter.onRetry = PostRetryListener(this)

    }

    companion object {
        // Toggles between the inline and the fullscreen post list.
        @JvmStatic
        fun updateFullscreenVisibility(
            model: ProfilePostViewModel,
            position: Int,
            holder: FragmentSubscriptionsBinding,
        ) {
            // Each view is flipped on its own, so the inline list and the fullscreen pair stay
            // opposite only if they start opposite. Any non-visible state, INVISIBLE included,
            // becomes VISIBLE.
            val recentPostRecyclerView = holder.recentPostRecyclerView
            recentPostRecyclerView.visibility =
                if (recentPostRecyclerView.visibility != View.VISIBLE) View.VISIBLE else View.GONE

            val fullscreenRecentPostRecyclerView = holder.fullscreenRecentPostRecyclerView
            fullscreenRecentPostRecyclerView.visibility =
                if (fullscreenRecentPostRecyclerView.visibility != View.VISIBLE) View.VISIBLE else View.GONE

            val exitFullscreenButton = holder.exitFullscreenButton
            exitFullscreenButton.visibility =
                if (exitFullscreenButton.visibility != View.VISIBLE) View.VISIBLE else View.GONE

            // Checked after toggling. If the inline list is visible, fullscreen was just left and
            // the player is released. Otherwise position goes to the fullscreen list.
            if (recentPostRecyclerView.visibility == View.VISIBLE) {
                model.adapter.player?.release()
            } else {
                fullscreenRecentPostRecyclerView.b0(position)
            }

        }

    }

}
