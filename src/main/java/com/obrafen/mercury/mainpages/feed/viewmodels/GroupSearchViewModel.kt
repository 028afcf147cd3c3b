/*
 * Keeps group search results for a recycler view and passes typed text through a debounced flow
 * into the shared editing state. updateSearch sets searchQuery at once, and the collector started
 * in init writes that text to state.searchText only after 100 ms pass with no newer value. A blank
 * query also clears searchText and the model's results at once, then reloads them in
 * viewModelScope. bind empties pendingQuery and gives the repository a RepositoryListener built on
 * this view model.
 */
package com.obrafen.mercury.mainpages.feed.viewmodels

import adapters.AdapterState
import adapters.BaseAdapter
import adapters.GroupSearchRepository
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import base.BaseRecyclerViewModel
import base.DataSource
import com.obrafen.mercury.data.database.classes.GroupSearchResultDTO
import com.obrafen.mercury.databinding.FragmentSearchBinding
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import listeners.RepositoryListener
import search.GroupSearchDataModel
import state.PostEditingState
import ui.BindingHolder

/* Manages group search results */
@HiltViewModel
class GroupSearchViewModel @Inject constructor(
    private val model: GroupSearchDataModel,
    private val repository: GroupSearchRepository,
    private val state: PostEditingState,
) : BaseRecyclerViewModel<AdapterState, BindingHolder>() {

    var onGroupSelected: (GroupSearchResultDTO) -> Unit = {}
    // Latest search text, passed on to the state after a short pause
    val searchQuery = MutableStateFlow(state.searchText.value)

    /**
     * searchQuery starts from the current state.searchText, so right after creation that same text
     * is written back to the state after the 100 ms pause; the collection lasts as long as
     * viewModelScope.
     */
    init {
        viewModelScope.launch {
            searchQuery
                .debounce(100L)
                .collect(SearchQueryCollector(this@GroupSearchViewModel))
        }
    }

    override fun getModel(): DataSource = model
    override fun getAdapter(): BaseAdapter = repository
    /**
     * No initial items are offered; whatever is listed comes from model.results.
     */
    override fun resolveFeed() = emptyList<AdapterState>() to model.results
    override fun getRecyclerView(binding: BindingHolder): RecyclerView {
        // Only a FragmentSearchBinding is accepted, and any other holder throws an Error, which a
        // catch of Exception does not stop.
        if (binding !is FragmentSearchBinding) {
            throw Error("Attempting to bind stack on unsupported view binding")
        }
        return binding.groupRecycler
    }

    override fun bind(binding: BindingHolder, scope: LifecycleCoroutineScope) {
        // Clearing the pending search text
        state.pendingQuery.value = ""

        // Logic for when search results load from query
        repository.onResultsChanged = RepositoryListener(this)
    }

    fun updateSearch(text: String) {
        searchQuery.value = text

        // A blank query clears the results and reloads them
        if (text.isBlank()) {
            // This write skips the debounce, so for text "  " searchText is "" right away and then
            // becomes "  " when the collector fires 100 ms later.
            state.searchText.value = ""
            model.clearResults()
            viewModelScope.launch {
                model.loadResults()
            }
        }
    }

    /**
     * A nested class, not an inner one, so it reaches the private state through outerModel, and
     * each value that outlasts the debounce replaces searchText.
     */
    private class SearchQueryCollector(
        private val outerModel: GroupSearchViewModel
    ) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            outerModel.state.searchText.value = value
        }
    }

}
