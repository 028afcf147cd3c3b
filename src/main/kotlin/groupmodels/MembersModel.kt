/*
 * Supplies ListSource with members fetched by the group id in the shared state.
 */
package groupmodels

import api.StreakApi
import com.obrafen.mercury.data.database.classes.GroupMember
import javax.inject.Inject
import javax.inject.Singleton
import recyclerbase.ListSource
import state.PostEditingState

/** The members of the group the state names. */
@Singleton
class MembersModel @Inject constructor(private val api: StreakApi, private val state: PostEditingState) : ListSource<GroupMember>() {
    /**
     * The id is read on each fetch, so later fetches follow a changed group.
     */
    override suspend fun fetch() = api.getMembers(state.groupId.value)
}
