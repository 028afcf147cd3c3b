/*
 * Builds the group-creation streak list from the recommended streaks followed by user drafts and
 * tracks which are picked. create() sends both kinds to the server as new streaks under the saved
 * user id.
 */
package streakmodels

import adapters.AdapterState
import api.StreakApi
import com.obrafen.mercury.data.database.classes.Group
import com.obrafen.mercury.data.database.classes.GroupStreak
import com.obrafen.mercury.data.database.classes.NewGroupStreak
import groupmodels.RecommendedStreaksModel
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import recyclerbase.ListSource
import state.PostEditingState

/** The streaks of a group being created: the recommended ones, then the drafted ones; and those picked. */
@Singleton
class StreaksModel @Inject constructor(
    private val recommended: RecommendedStreaksModel,
    private val api: StreakApi,
    private val state: PostEditingState
) : ListSource<AdapterState>() {
    val newStreaks = MutableStateFlow<List<NewGroupStreak>>(emptyList())
    val selectedStreaks = MutableStateFlow<List<AdapterState>>(emptyList())
    var touchListener: (AdapterState) -> Unit = {}

    /**
     * Starts eagerly at construction. With 3 recommended streaks and 2 drafts the list holds 5,
     * with the drafts last.
     */
    override val items: StateFlow<List<AdapterState>> = recommended.streaks.combine(newStreaks) { streaks, drafts -> streaks + drafts }
        .stateIn(CoroutineScope(Dispatchers.Main.immediate), SharingStarted.Eagerly, emptyList())

    override suspend fun load() = recommended.load()

    /** Creates [group] on the server with the picked and the drafted streaks. */
    suspend fun create(group: Group): Group {
        // Picked recommended GroupStreaks become NewGroupStreaks by name, frequency and goal. Any
        // other picked item must already be a NewGroupStreak, or the cast throws.
        val picked = selectedStreaks.value.map { if (it is GroupStreak) NewGroupStreak(it.name, it.frequency, it.goal) else it as NewGroupStreak }
        return api.createGroup(group, picked + newStreaks.value, state.userId)
    }

    /**
     * Clears the drafts only; the picked list stays as it is.
     */
    fun reset() {
        newStreaks.value = emptyList()
    }
}
