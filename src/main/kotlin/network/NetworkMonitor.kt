package network

import androidx.navigation.NavDirections
import api.StreakApi
import com.obrafen.mercury.data.database.classes.Feedback
import com.obrafen.mercury.data.database.classes.Me
import javax.inject.Inject
import javax.inject.Singleton
import state.PostEditingState

/** The app's client of its server, for the signed-in user; calls throw when the server refuses or can't be reached. */
@Singleton
class NetworkMonitor @Inject constructor(val api: StreakApi, private val state: PostEditingState) {
    /** Set by the activity that hosts the screens. */
    var navigator: (NavDirections) -> Unit = {}

    fun navigate(directions: NavDirections) = navigator(directions)

    suspend fun updateUser(user: Me) = api.updateUser(user)

    suspend fun changePassword(password: String) = api.changePassword(state.userId, password)

    suspend fun deleteAccount() = api.deleteAccount(state.userId)

    suspend fun deactivateAccount() = api.deactivateAccount(state.userId)

    suspend fun sendFeedback(email: String, text: String) = api.sendFeedback(Feedback(state.userId, email, text))
}
