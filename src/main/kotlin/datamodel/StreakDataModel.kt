package datamodel

import api.StreakApi
import com.obrafen.mercury.data.database.classes.streaks.Streak
import interfaces.BrokenStreakDataModelInterface
import interfaces.StreakDataModelInterface
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import state.PostEditingState

/** The signed-in user's streaks and broken streaks, as last fetched from the server. */
@Singleton
class StreakDataModel @Inject constructor(private val api: StreakApi, private val state: PostEditingState) :
    StreakDataModelInterface, BrokenStreakDataModelInterface {

    val streaks = MutableStateFlow<List<Streak>>(emptyList())
    val brokenStreaks = MutableStateFlow<List<Streak>>(emptyList())

    var onStreaksChanged: () -> Unit = {}
    override var onDataChanged: (List<Streak>) -> Unit = {}

    override suspend fun fetchStreaks() {
        streaks.value = api.getStreaks(state.userId)
        onStreaksChanged()
        onDataChanged(streaks.value)
    }

    /** Creates [streak] for the signed-in user on the server, then fetches the streaks again. */
    suspend fun createStreak(streak: Streak) {
        api.createStreak(streak.copy(userId = state.userId))
        fetchStreaks()
    }

    fun getStreak(id: Int) = streaks.value.first { it.id == id }

    override suspend fun fetchBrokenStreaks() {
        brokenStreaks.value = api.getBrokenStreaks(state.userId)
    }
}
