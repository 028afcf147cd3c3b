/*
 * Fetches the streaks of the group id held in the shared state.
 */
package streaks

import api.StreakApi
import com.obrafen.mercury.data.database.classes.GroupStreak
import javax.inject.Inject
import javax.inject.Singleton
import recyclerbase.ListSource
import state.PostEditingState

/** The streaks of the group the state names. */
@Singleton
class GroupStreaksModel @Inject constructor(private val api: StreakApi, private val state: PostEditingState) : ListSource<GroupStreak>() {
    /**
     * Reads groupId at each fetch, so it follows whichever group is open then; -1 means none.
     */
    override suspend fun fetch() = api.getGroupStreaks(state.groupId.value)
}
