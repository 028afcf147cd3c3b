package search

import api.StreakApi
import base.DataSource
import com.obrafen.mercury.data.database.classes.GroupSearchResultDTO
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import state.PostEditingState

/** The groups whose names match the search text of the app state. */
@Singleton
class GroupSearchDataModel @Inject constructor(private val api: StreakApi, private val state: PostEditingState) : DataSource {
    private val found = MutableStateFlow(emptyList<GroupSearchResultDTO>())

    /** The groups found, searched anew for each search text while collected. */
    val results: Flow<List<GroupSearchResultDTO>> = channelFlow {
        launch { state.searchText.collectLatest { loadResults() } }
        found.collect { send(it) }
    }

    fun clearResults() {
        found.value = emptyList()
    }

    suspend fun loadResults() {
        found.value = api.searchGroups(state.searchText.value, state.userId)
    }
}
