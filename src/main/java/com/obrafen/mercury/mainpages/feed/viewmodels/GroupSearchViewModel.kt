package com.obrafen.mercury.mainpages.feed.viewmodels

import adapter.AdapterState
import adapter.BaseAdapter
import adapters.GroupSearchRepository
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import base.BaseRecyclerViewModel
import base.DataSource
import binding.BindingHolder
import com.obrafen.mercury.data.database.classes.GroupSearchResultDTO
import databinding.FragmentSearchBinding
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import listeners.RepositoryListener
import search.GroupSearchDataModel
import state.PostEditingState

/* Manages group search results */
class GroupSearchViewModel(
    private val model: GroupSearchDataModel,
    private val repository: GroupSearchRepository,
    private val state: PostEditingState,
) : BaseRecyclerViewModel<AdapterState, BindingHolder>() {

    var onGroupSelected: (GroupSearchResultDTO) -> Unit = {}
    // Latest search text, passed on to the state after a short pause
    val searchQuery = MutableStateFlow(state.searchText.value)

    /**
     * Collection lives in viewModelScope and stops when the view model is cleared.
     */
    init {
        viewModelScope.launch {
            // Only the last text after 100 ms without changes reaches the state; typing two
            // characters within 100 ms gives a single update.
            searchQuery
                .debounce(100L)
                .collect(SearchQueryCollector(this@GroupSearchViewModel))
        }
    }

    override fun dataSource(): DataSource = model
    override fun adapter(): BaseAdapter = repository
    override fun recyclerView(binding: BindingHolder): RecyclerView {
        // Throws Error, not Exception, so a catch of Exception does not stop it.
        if (binding !is FragmentSearchBinding) {
            throw Error("Attempting to bind stack on unsupported view binding")
        }
        return binding.groupRecycler
    }

    override fun setUp(binding: BindingHolder, scope: LifecycleCoroutineScopeImpl) {
        // Clearing the pending search text
        state.pendingQuery.value = ""

        // Logic for when search results load from query
        repository.onResultsChanged = RepositoryListener(this)
    }

    fun updateSearch(text: String) {
        searchQuery.value = text

        // A blank query clears the results and reloads them
        if (text.isBlank()) {
            state.searchText.value = ""
            // Cleared before the reload is launched, so the list never shows stale matches while
            // loading.
            model.clearResults()
            viewModelScope.launch {
                model.loadResults()
            }
        }
    }

    private class SearchQueryCollector(
        private val outerModel: GroupSearchViewModel
    ) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            outerModel.state.searchText.value = value
        }
    }

}
