package api

import com.obrafen.mercury.data.database.classes.Feedback
import com.obrafen.mercury.data.database.classes.GroupSearchResultDTO
import com.obrafen.mercury.data.database.classes.Invite
import com.obrafen.mercury.data.database.classes.Me
import com.obrafen.mercury.data.database.classes.Notification
import com.obrafen.mercury.data.database.classes.friends.PersonSearch
import com.obrafen.mercury.data.database.classes.streaks.Streak

/** The app's server, as the app talks to it. */
interface StreakApi {
    suspend fun getUser(id: Int): Me?
    suspend fun getStreaks(userId: Int): List<Streak>
    suspend fun getBrokenStreaks(userId: Int): List<Streak>
    suspend fun updateUser(user: Me)
    suspend fun changePassword(userId: Int, password: String)
    suspend fun deleteAccount(userId: Int)
    suspend fun deactivateAccount(userId: Int)
    suspend fun sendFeedback(feedback: Feedback)
    suspend fun getNotifications(userId: Int): List<Notification>
    suspend fun markNotificationRead(id: Int)
    suspend fun getUnreadNotificationCount(userId: Int): Int
    suspend fun getInvites(userId: Int): List<Invite>
    /** The invited user starts keeping the invite's streak; the invite is gone. */
    suspend fun acceptInvite(id: Int)
    suspend fun declineInvite(id: Int)
    suspend fun searchUsers(query: String): List<PersonSearch>
    suspend fun searchGroups(query: String): List<GroupSearchResultDTO>
}
