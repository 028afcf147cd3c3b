/*
 * Supplies a paged featured-posts feed to the shared recycler base. The base gets the current
 * contents of dataSource as the initial list and dataSource itself as the stream of later lists.
 * bind starts the two collectors in the given lifecycle scope and resets state.pageIndex to 0. It
 * then attaches scrollListener and gives the adapter one listener object per post action, each
 * holding this view model. While the user drags, the scroll listener either moves state.pageIndex
 * one page forward or launches a top-of-list refresh in viewModelScope. The host screen replaces
 * the no-op callback properties with its own handlers.
 */
package com.obrafen.mercury.mainpages.groups.viewmodels

import adapters.AdapterState
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import bindings.FeaturedPostsBinding
import com.obrafen.mercury.data.database.classes.Post
import grouphelpers.FeaturedPostsCollector
import grouphelpers.FeaturedPostsModel
import grouphelpers.FeaturedStateCollector
import grouphelpers.PostAdapterListener
import grouphelpers.PostBookmarkListener
import grouphelpers.PostCommentListener
import grouphelpers.PostDeleteListener
import grouphelpers.PostLikeListener
import grouphelpers.PostMenuListener
import grouphelpers.PostReportListener
import grouphelpers.PostShareListener
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import postadapters.PostAdapter
import models.PostEditingModel
import state.PostEditingState
import recyclerbase.BaseRecyclerViewModel

@HiltViewModel
class GroupFeaturedPostsViewModel @Inject constructor(
    override val adapter: PostAdapter,
    override val model: FeaturedPostsModel,
    val postModel: PostEditingModel,
    val state: PostEditingState
) : BaseRecyclerViewModel<AdapterState, FeaturedPostsBinding>() {

    val items = ArrayList<Any>()
    var pages : List<List<Post>> = ArrayList()
    /**
     * createInitialPair reads this flow twice: once as a snapshot and once as the live source.
     */
    val dataSource = MutableStateFlow(emptyList<Post>())

    override fun findRecyclerView(binding: FeaturedPostsBinding): RecyclerView {
        return binding.feedRecyclerView
    }

    /**
     * Pairs the value at call time with the flow, so items emitted before the call show at once
     * and later emissions replace them.
     */
    override fun createInitialPair(): Pair<List<Post>, Flow<List<Post>>> {
        return dataSource.value to dataSource
    }

    override fun bind(binding: FeaturedPostsBinding, impl: LifecycleCoroutineScope) {
        impl.launch(block = FeaturedPostsCollector(this, null))
        // Runs on every bind, so after a rebind the paging threshold counts again from the first
        // page.
        state.pageIndex.value = 0
        binding.feedRecyclerView.addOnScrollListener(scrollListener)
        impl.launch(block = FeaturedStateCollector(this, null))
        adapter.run {
            postListener = PostAdapterListener(this@GroupFeaturedPostsViewModel)
            likeListener = PostLikeListener(this@GroupFeaturedPostsViewModel)
            commentListener = PostCommentListener(this@GroupFeaturedPostsViewModel)
            shareListener = PostShareListener(this@GroupFeaturedPostsViewModel)
            menuListener = PostMenuListener(this@GroupFeaturedPostsViewModel)
            bookmarkListener = PostBookmarkListener(this@GroupFeaturedPostsViewModel)
            deleteListener = PostDeleteListener(this@GroupFeaturedPostsViewModel)
            reportListener = PostReportListener(this@GroupFeaturedPostsViewModel)
        }
    }

    /**
     * Resets only the model side (its cached result, data and state); dataSource, items, pages and
     * state.pageIndex keep their values.
     */
    override fun clear() {
        model.run {
            cachedResult = null
            clearData()
            resetState()
        }
    }

    /**
     * Each callback starts as a stateless no-op object, so calling one before the host assigns it
     * does nothing.
     */
    var onPageChanged : (Int) -> Unit = ScrollIndexNoop
    var onPageLoaded : (Int) -> Unit = PageIndexNoop
    var onItemRangeChanged : (Int, Int) -> Unit = PageSizeNoop
    var onPostClick: (Post) -> Unit = PostClickNoop
    var onRetryClick : (Int) -> Unit = ItemIndexNoop
    var onVisibilityChanged : (Int) -> Unit = RetryIndexNoop

    val scrollListener = object : RecyclerView.OnScrollListener() {

        // The first visible position recorded at the previous drag start; it starts at 0, so a
        // first drag at the top does not refresh.
        var lastFirstVisible = 0

        // While dragging: request the next page near the end of the loaded ones,
        // or refresh when the list is dragged back to the top.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Acts only when a drag begins, not during settling or idle, so one drag moves the
            // page index forward at most one step.
            if (newState != RecyclerView.SCROLL_STATE_DRAGGING) return
            // The cast requires a LinearLayoutManager; any other layout manager throws
            // ClassCastException here.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager

            val firstVisible = layoutManager.findFirstVisibleItemPosition()
            val nextPage = state.pageIndex.value + 1
            // This assumes 20 posts per page and fires 14 items before the next page's start. With
            // pageIndex 0, nextPage is 1 and the threshold is 6.0, so firstVisible 7 sets the
            // index to 1. The next step then needs firstVisible above 26.
            if (firstVisible > nextPage * 20 - 14.0) {
                state.pageIndex.value = nextPage
            } else if (firstVisible == 0 && lastFirstVisible != 0) {
                viewModelScope.launch(block = ScrollTopRefresh(this@GroupFeaturedPostsViewModel, null))
            }
            // Recorded after either branch, so the next drag compares against this drag's starting
            // position.
            lastFirstVisible = firstVisible
        }
    }

    object ScrollIndexNoop : (Int) -> Unit { override fun invoke(p1: Int) {} }
    object PageIndexNoop : (Int) -> Unit { override fun invoke(p1: Int) {} }
    object PageSizeNoop : (Int, Int) -> Unit { override fun invoke(startPosition: Int, itemCount: Int) {} }
    object PostClickNoop : (Post) -> Unit { override fun invoke(p1: Post) {} }
    object ItemIndexNoop : (Int) -> Unit { override fun invoke(p1: Int) {} }
    object RetryIndexNoop : (Int) -> Unit { override fun invoke(p1: Int) {} }
    object PlayerActionNoop : (Int, Player) -> Unit { override fun invoke(p1: Int, p2: Player) {} }
}
