package com.obrafen.mercury.mainpages.groups.viewmodels

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.obrafen.mercury.data.database.classes.friends.PersonSearch
import recyclerbase.BaseRecyclerViewModel
import ui.BindingHolder
import layouts.InviteMembersBinding
import inviteadapters.StreakersAdapter
import invitesources.StreakersModel
import androidx.lifecycle.viewModelScope
import org.apache.commons.lang3.StringUtils
import java.util.ArrayList
import java.util.Locale
import state.PostEditingState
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
@HiltViewModel
class InviteStreakersViewModel @Inject constructor(

    override val adapter: StreakersAdapter,
    override val model: StreakersModel,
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
    val searchQuery = MutableStateFlow(state.searchText.value)

    override fun setUp(
        binding: BindingHolder,
        scope: LifecycleCoroutineScope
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
                StringUtils.getFuzzyDistance(person.username, searchQuery.value, Locale.ENGLISH) + bonus
            })
        }
    }

    init {
        // Forwards the search query to the shared state, debounced by 100 ms.
        viewModelScope.launch {
            // Typing "a" then "ab" within 100 ms forwards only "ab".
            searchQuery.debounce(100).collect {
                state.searchText.value = it
            }
        }
    }
}
