/*
 * Turns each search text written to the shared state, as search() does, into a server user search
 * exposed as items, and keeps a toggled set of picked people.
 */
package search

import api.StreakApi
import base.DataSource
import com.obrafen.mercury.data.database.classes.friends.PersonSearch
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import state.PostEditingState

/** Users to invite: those the server finds for the search text, and the ones picked. */
class InviteCollabModel @Inject constructor(api: StreakApi, private val state: PostEditingState) : DataSource {
    /**
     * While one search runs, newer texts are conflated: typing "a", "ab", "abc" meanwhile may skip
     * "ab" and search "abc" next. An unchanged text starts no search.
     */
    override val items = state.searchInput.map { api.searchUsers(it) }
        .stateIn(CoroutineScope(Dispatchers.Main.immediate), SharingStarted.Lazily, emptyList())
    val selected = mutableSetOf<PersonSearch>()

    fun search(query: String) {
        state.searchInput.value = query
    }

    fun updatePersonSelection(person: PersonSearch) {
        // remove returns false when the person is absent, so a second tap on the same person
        // un-picks them.
        if (!selected.remove(person)) selected += person
    }
}
