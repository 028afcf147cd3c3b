/*
 * Fetches groups for the user id kept in the editing state and publishes them as a flow.
 */
package x8

import api.StreakApi
import base.DataSource
import com.obrafen.mercury.data.database.classes.GroupDTO
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import state.PostEditingState

/** The groups the signed-in user is a member of. */
@Singleton
class GroupModel @Inject constructor(private val api: StreakApi, private val state: PostEditingState) : DataSource {
    /**
     * Empty until load completes, and shared by every caller as a singleton.
     */
    val groups = MutableStateFlow<List<GroupDTO>>(emptyList())

    suspend fun load() {
        // Each load replaces the whole list and drops groups without isMember.
        groups.value = api.getGroups(state.userId).filter { it.isMember }
    }
}
