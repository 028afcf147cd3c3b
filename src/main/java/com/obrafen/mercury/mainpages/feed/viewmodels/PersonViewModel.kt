package com.obrafen.mercury.mainpages.feed.viewmodels

import android.os.Bundle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.obrafen.mercury.data.database.classes.friends.PersonSearch
import ui.BindingHolder
import i8.BaseRecyclerViewModel
import j9.PersonAdapter
import com.obrafen.mercury.databinding.FragmentSearchBinding
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.apache.commons.lang3.StringUtils
import java.util.Comparator
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

@HiltViewModel
class PersonViewModel @Inject constructor(
    private val personRepository: PersonAdapter,
    private val personModel: n8.PersonModel,
    private val uiState: state.PostEditingState,
) :
    BaseRecyclerViewModel<PersonSearch, BindingHolder>() {

    /**
     * A no-op default lets onPageChanged be called without a null check.
     */
    object PageIndexNoOp : (Int) -> Unit {
        override fun invoke(p1: Int) {}
    }

    var onPageChanged: (Bundle?, String) -> Unit = { _, _ -> }

    override fun getRecyclerView(binding: BindingHolder): RecyclerView {
        // Other binding types fail here with ClassCastException.
        return (binding as FragmentSearchBinding).userRecycler
    }

    override val baseAdapter: PersonAdapter get() {
        return personRepository
    }



    override val dataSource: n8.PersonModel get() {
        return personModel
    }


    override fun bind(binding: BindingHolder, scope: LifecycleCoroutineScope) {
        // The cast checks the binding type up front, so a wrong binding fails before any state
        // changes.
        binding as FragmentSearchBinding
        // Every bind starts from an empty person query.
        uiState.personSearchQuery.value = ""
        personRepository.onPersonClick = v8.PersonClickCallback(this)

    }

    /**
     * Returns the loaded people together with their flow, sorted by relevance to the search text.
     */
    override val pages: Pair<List<PersonSearch>?, Flow<List<PersonSearch>?>> get() {
        val (data, flow) = null to personModel.people

        // Only lists emitted by the flow are sorted; the first list is returned in the order the
        // base class gives.
        return data to flow.preProcess(this)
    }


    /**
     * Writes the debounced search text into the UI state.
     */
    class SearchTextCollector(private val model: PersonViewModel) :
        FlowCollector<String> {
        override suspend fun emit(value: String) {
            model.uiState.personSearchQuery.value = value
        }


    }

    /**
     * Search text typed by the user, passed on to the UI state after a debounce.
     */
    private val searchQuery = MutableStateFlow(uiState.personSearchQuery.value)

    init {
        viewModelScope.launch {
            // Text reaches the UI state only after it has stayed unchanged for 100 ms. The
            // collection runs in viewModelScope and ends when the model is cleared.
            searchQuery.debounce(100L).collect(SearchTextCollector(this@PersonViewModel))
        }

    }


    fun onSearchTextChanged(text: String) {
        searchQuery.value = text

        // A blank search clears the query and the loaded results.
        if (text.isBlank()) {
            uiState.personSearchQuery.value = ""
            personModel.clear()

        }
    }
    class SortedPersonFlow(
        private val upstream: Flow<List<PersonSearch>>,
        private val viewModel: PersonViewModel,
    ) : Flow<List<PersonSearch>> {
        override suspend fun collect(collector: FlowCollector<List<PersonSearch>>) {
            upstream.collect(SortedPersonCollector(collector, viewModel))
        }

        class SortedPersonCollector(

            private val downstream: FlowCollector<List<PersonSearch>>,
            private val viewModel: PersonViewModel,
        ) : FlowCollector<List<PersonSearch>> {
            override suspend fun emit(value: List<PersonSearch>) {
                // The sort is stable, so people with equal scores keep their upstream order. A new
                // list is emitted and the upstream list is left as it is.
                val result = value.sortedWith(PersonRelevanceComparator(viewModel))
                downstream.emit(result)
            }

        }
    }
    private fun Flow<List<PersonSearch>>.preProcess(viewModel: PersonViewModel): SortedPersonFlow {
        return SortedPersonFlow(this, viewModel)
    }

    /**
     * Sorts people by their relevance. The relevance is decided based on these factors:
     *
     * 1. If the person name is equal to search query.
     * 2. The result of search highlighter for the name and the query.
     */
    class PersonRelevanceComparator(val viewModel: PersonViewModel) :
        Comparator<PersonSearch> {
        /**
         * Score is the highlight result plus 100 when the username equals the trimmed query. With
         * query "ann", "ann" scores 100 plus its highlight and "anna" scores only its highlight.
         * The highlight call gets the query untrimmed.
         */
        override fun compare(p0: PersonSearch, p1: PersonSearch): Int {
            // people with query intact in them
            var matching0 = 0
            var matching1 = 0

            // people with values equal
            var equal0 = 0
            var equal1 = 0

            if (p0.username == viewModel.searchQuery.value.trim())
                equal0 += 100
            if (p1.username == viewModel.searchQuery.value.trim()) equal1 += 100

            matching0 += StringUtils.getFuzzyDistance(p0.username, viewModel.searchQuery.value, Locale.ENGLISH)
            matching1 += StringUtils.getFuzzyDistance(p1.username, viewModel.searchQuery.value, Locale.ENGLISH)
            matching0 += equal0
            matching1 += equal1


            // Reversed so that people with higher scores come first.
            return compareValues(matching1, matching0)
        }
    }
}
