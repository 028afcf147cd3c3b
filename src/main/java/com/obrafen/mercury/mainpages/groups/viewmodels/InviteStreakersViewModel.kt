package com.obrafen.mercury.mainpages.groups.viewmodels

import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.recyclerview.widget.RecyclerView
import com.obrafen.mercury.data.database.classes.friends.PersonSearch
import recyclerbase.BaseRecyclerViewModel
import bindings.BindingHolder
import layouts.InviteMembersBinding
import inviteadapters.StreakersAdapter
import invitesources.StreakersModel
import scopes.ViewModelUtils
import matching.MatchScorer
import java.util.ArrayList
import java.util.Locale
import editing.PostEditingState
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map

/**
 * ViewModel for inviting streakers to a group.
 *
 * @property adapter The streakers adapter.
 * @property model The data source of the streakers.
 * @property state The shared editing state holding the search text.
 *
 * @constructor Creates a new instance of this view model.
 * @param adapter The streakers adapter.
 * @param model The data source of the streakers.
 * @param state The shared editing state holding the search text.
 */
class InviteStreakersViewModel(

    private val adapter: StreakersAdapter,
    private val model: StreakersModel,
    private val state: PostEditingState

): BaseRecyclerViewModel<PersonSearch, BindingHolder>() {

    override fun resolveAdapter() = adapter
    override fun resolveModel() = model
    override fun resolveRecyclerView(binding: BindingHolder): RecyclerView = when(binding) {
        is InviteMembersBinding -> binding.allStreakersRecycler
        else -> throw Error("Attempting to bind stack on unsupported view binding")
    }

    private val items = ArrayList<PersonSearch>()
    /**
     * Must stay above init, because initialisers run in declaration order and the collector reads
     * this flow.
     */
    private val searchQuery = MutableStateFlow(state.searchText.value)

    override fun setUp(
        binding: BindingHolder,
        scope: LifecycleCoroutineScopeImpl
    ) = run {
        state.searchText.value = ""
        adapter.onItemsLoaded = { items.addAll(it) }

        // Membership is by equality: a present item is removed once, an absent one added.
        adapter.onItemToggled = { if (!items.remove(it)) items.add(it) }
    }

    /**
     * The base feed's initial list passes through unsorted; only later emissions are reordered.
     */
    override fun resolveFeed(): Pair<List<PersonSearch>, Flow<List<PersonSearch>>> {
        val superFlow = super.resolveFeed()
        // sortedWith is stable, so equal scores keep their emitted order.
        return superFlow.first to superFlow.second.map { list ->
            list.sortedWith(compareByDescending<PersonSearch> { person ->
                // An exact match of the trimmed query ranks above the fuzzy score alone.
                val bonus = if (person.username == searchQuery.value.trim()) 100 else 0
                // The scorer gets the untrimmed query but the bonus compares the trimmed one, so
                // query "ann " gives username "ann" its score plus 100.
                MatchScorer.score(person.username, searchQuery.value, Locale.ENGLISH) + bonus
            })
        }
    }

    init {
        // Forwards the search query to the shared state, debounced by 100 ms.
        ViewModelUtils.scopeOf(this@InviteStreakersViewModel).launch {
            // Typing "a" then "ab" within 100 ms forwards only "ab".
            searchQuery.debounce(100).collect {
                state.searchText.value = it
            }
        }
    }
}
