// Stand-in for the app's server, which can't be had here: an in-memory replacement behind StreakApi.
// It starts from the JSON file that the system property "streaking.server" names (empty without one),
// keeps what the app sends, and answers from what it holds. Like a real server it answers later, not
// within the call: each request first yields to the app's main loop.
package api

import com.google.gson.Gson
import com.obrafen.mercury.data.database.classes.Feedback
import com.obrafen.mercury.data.database.classes.GroupSearchResultDTO
import com.obrafen.mercury.data.database.classes.Invite
import com.obrafen.mercury.data.database.classes.Me
import com.obrafen.mercury.data.database.classes.Notification
import com.obrafen.mercury.data.database.classes.friends.PersonSearch
import com.obrafen.mercury.data.database.classes.streaks.Streak
import com.obrafen.mercury.data.database.classes.streaks.StreakPeriod
import java.io.File
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.yield

@Singleton
class InMemoryStreakServer @Inject constructor() : StreakApi {
    val data: ServerData = System.getProperty(DATA_FILE)?.let { Gson().fromJson(File(it).readText(), ServerData::class.java) }
        ?: ServerData()

    override suspend fun getUser(id: Int): Me? = answer { data.users.find { it.id == id } }

    override suspend fun getStreaks(userId: Int): List<Streak> = answer { data.streaks.filter { it.userId == userId } }

    override suspend fun getBrokenStreaks(userId: Int): List<Streak> = answer { data.brokenStreaks.filter { it.userId == userId } }

    override suspend fun updateUser(user: Me): Unit = answer { data.users[data.users.indexOf(held(user.id))] = user }

    override suspend fun changePassword(userId: Int, password: String): Unit = answer { data.passwords[held(userId).id] = password }

    override suspend fun deleteAccount(userId: Int): Unit = answer {
        data.users.remove(held(userId))
        data.streaks.removeAll { it.userId == userId }
        data.brokenStreaks.removeAll { it.userId == userId }
        data.passwords.remove(userId)
    }

    override suspend fun deactivateAccount(userId: Int): Unit = answer { data.deactivatedUsers.add(held(userId).id) }

    override suspend fun sendFeedback(feedback: Feedback): Unit = answer { data.feedback.add(feedback) }

    override suspend fun getNotifications(userId: Int): List<Notification> = answer { data.notifications.filter { it.userId == userId } }

    override suspend fun markNotificationRead(id: Int): Unit = answer { data.notifications.replaceAll { if (it.id == id) it.copy(read = true) else it } }

    override suspend fun getUnreadNotificationCount(userId: Int): Int = answer { data.notifications.count { it.userId == userId && !it.read } }

    override suspend fun getInvites(userId: Int): List<Invite> = answer { data.invites.filter { it.userId == userId } }

    override suspend fun acceptInvite(id: Int): Unit = answer {
        val invite = data.invites.single { it.id == id }
        val streak = data.streaks.single { it.id == invite.streakId }
        data.streaks += streak.copy(id = data.streaks.maxOf { it.id } + 1, mobileId = UUID.randomUUID(), userId = invite.userId, lastPeriod = StreakPeriod())
        data.invites.remove(invite)
    }

    override suspend fun declineInvite(id: Int): Unit = answer { data.invites.removeAll { it.id == id } }

    override suspend fun searchUsers(query: String): List<PersonSearch> = answer {
        data.users.filter { it.username.contains(query.trim(), ignoreCase = true) }.map { PersonSearch(it.id, it.username) }
    }

    override suspend fun searchGroups(query: String): List<GroupSearchResultDTO> = answer {
        data.groups.filter { it.name.contains(query.trim(), ignoreCase = true) }.map(::GroupSearchResultDTO)
    }

    /** The user's record; a user the server doesn't hold is an error, as a real server answers one. */
    private fun held(id: Int): Me = data.users.find { it.id == id } ?: throw IllegalStateException("No user $id")

    private suspend fun <T> answer(reply: () -> T): T {
        yield()
        return reply()
    }

    companion object {
        const val DATA_FILE = "streaking.server"
    }
}
