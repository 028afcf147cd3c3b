package n8

import api.StreakApi
import base.DataSource
import com.obrafen.mercury.data.database.classes.friends.PersonSearch
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import state.PostEditingState

/** The people whose names match the person search query of the app state; nobody for a blank query. */
@Singleton
class PersonModel @Inject constructor(private val api: StreakApi, private val state: PostEditingState) : DataSource {
    private val found = MutableStateFlow(emptyList<PersonSearch>())

    val myId get() = state.userId

    /** The people found, searched anew for each query while collected. */
    val people: Flow<List<PersonSearch>> = channelFlow {
        launch { state.personSearchQuery.collectLatest { found.value = if (it.isBlank()) emptyList() else api.searchUsers(it) } }
        found.collect { send(it) }
    }

    fun clear() {
        found.value = emptyList()
    }
}
