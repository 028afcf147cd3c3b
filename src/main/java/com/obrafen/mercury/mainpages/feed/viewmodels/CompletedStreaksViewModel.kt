package com.obrafen.mercury.mainpages.feed.viewmodels

import adapters.AdapterState
import adapters.BaseAdapter
import adapters.StreakPaginator
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseRecyclerViewModel
import base.DataSource
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import databinding.CompletedStreaksBinding
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.PageErrorCallback
import listeners.PageLoadCallback
import listeners.RefreshListener
import models.CompletedStreaksDataModel
import models.fetchStreakPage
import state.PostEditingState

/* Drives the infinite scrolling completed streaks list */
@HiltViewModel
class CompletedStreaksViewModel @Inject constructor(
    private val state: PostEditingState,
    private val model: CompletedStreaksDataModel,
    private val paginator: StreakPaginator,
) : BaseRecyclerViewModel<AdapterState, CompletedStreaksBinding>() {

    /**
     * Assigned only in setUp; reading it before setUp throws UninitializedPropertyAccessException.
     */
    lateinit var analytics: FirebaseAnalytics
    var onPageChanged: (Int) -> Unit = {}
    /**
     * Default no-op, so a selection made before the host assigns a handler is ignored.
     */
    var onItemSelected: (Int, String, Int, Int, Int) -> Unit = { _, _, _, _, _ -> }

    // Moves to the next page near the end of the list and reloads at the top
    private val scrollListener = InfiniteScrollListener()

    override fun getModel(): DataSource = model
    override fun getAdapter(): BaseAdapter = paginator
    override fun resolveFeed() = model.streaks.value to model.streaks
    override fun getRecyclerView(binding: CompletedStreaksBinding): RecyclerView {
        return binding.completedStreaksRecycler
    }

    override fun bind(binding: CompletedStreaksBinding, scope: LifecycleCoroutineScope) {
        analytics = Firebase.analytics

        paginator.onPageLoaded = PageLoadCallback(this@CompletedStreaksViewModel)
        paginator.onRefreshed = PageErrorCallback(this@CompletedStreaksViewModel)

        // The first set-up only counts the page, later ones reload it
        if (model.page == 0) {
            // Page 0 means this is the first set-up, so the counter moves to 1 and nothing is
            // fetched here.
            model.page++

        } else {
            // This scope is not viewModelScope, so the reload is not cancelled when the view model
            // is cleared.
            CoroutineScope(Dispatchers.Default)
                .launch {
                    fetchStreakPage(model)
                }
        }

        // Every set-up restarts the scroll threshold from the first page.
        state.pageIndex.value = 0

        // Detecting when user scrolls
        binding.completedStreaksRecycler.addOnScrollListener(scrollListener)

        // Adding a swipe to refresh the layout on demand
        binding.refreshLayout.setOnRefreshListener(RefreshListener(
            scope,
            this,
            binding
        ))
    }

    inner class InfiniteScrollListener : RecyclerView.OnScrollListener() {

        // First visible position at the previous drag
        var lastScrollPosition = 0

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Listening for touch events from user input
            if (newState != RecyclerView.SCROLL_STATE_DRAGGING) return

            // Getting the current scroll index
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val index = layoutManager.findFirstCompletelyVisibleItemPosition()

            // Near the end of the loaded pages, so the next page is loaded
            if (index > (state.pageIndex.value + 1) * 20 - 18.0) {
                state.pageIndex.value += 1
                paginator.onPageLoaded(state.pageIndex.value)
            } else if (index == 0 && lastScrollPosition != 0) {
                viewModelScope.launch {
                    reloadStreaks(this@CompletedStreaksViewModel)
                }
            }

            // Recorded after the checks so the next drag compares against this one.
            lastScrollPosition = index
        }
    }

}
