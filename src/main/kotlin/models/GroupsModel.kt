package models

import api.StreakApi
import com.obrafen.mercury.data.database.classes.Group
import javax.inject.Inject
import javax.inject.Singleton
import recyclerbase.ListSource
import state.PostEditingState

/** Every group, each telling whether the signed-in user is a member. */
@Singleton
class GroupsModel @Inject constructor(private val api: StreakApi, private val state: PostEditingState) : ListSource<Group>() {
    override suspend fun fetch() = api.getGroups(state.userId)

    suspend fun loadGroups() = load()
}
