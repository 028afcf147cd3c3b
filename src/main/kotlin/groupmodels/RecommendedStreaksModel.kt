package groupmodels

import api.StreakApi
import com.obrafen.mercury.data.database.classes.GroupStreak
import javax.inject.Inject
import javax.inject.Singleton
import recyclerbase.ListSource

/** The streaks recommended to groups, each with the members who adopted it. */
@Singleton
class RecommendedStreaksModel @Inject constructor(private val api: StreakApi) : ListSource<GroupStreak>() {
    val streaks get() = items
    val groupStreaks get() = items

    override suspend fun fetch() = api.getRecommendedStreaks()
}
