/*
 * Combines the recommended streaks with the selected streak id into the matching streak's member
 * list. The list is empty when no streak matches or when that streak's list is null.
 */
package groupmodels

import com.obrafen.mercury.data.database.classes.GroupMember
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import recyclerbase.ListSource
import state.PostEditingState

/** The members who adopted the recommended streak that the state has selected. */
@Singleton
class AdoptedMembersModel @Inject constructor(recommended: RecommendedStreaksModel, state: PostEditingState) : ListSource<GroupMember>() {
    /**
     * Eager sharing collects from creation, so items stays current even with no subscribers. It
     * reads as an empty list until both flows have emitted.
     */
    override val items: StateFlow<List<GroupMember>> = recommended.streaks.combine(state.selectedStreakId) { streaks, id ->
        streaks.firstOrNull { it.id == id }?.membersImageUrls.orEmpty()
    }.stateIn(CoroutineScope(Dispatchers.Main.immediate), SharingStarted.Eagerly, emptyList())
}
