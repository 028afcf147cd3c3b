// Stand-in for the app's server, which can't be had here: an in-memory replacement behind StreakApi.
// It starts from the JSON file that the system property "streaking.server" names (empty without one),
// keeps what the app sends, and answers from what it holds. Like a real server it answers later, not
// within the call: each request first yields to the app's main loop.
package api

import com.google.gson.Gson
import com.obrafen.mercury.data.database.classes.Feedback
import com.obrafen.mercury.data.database.classes.Me
import com.obrafen.mercury.data.database.classes.OnboardTemplate
import com.obrafen.mercury.data.database.classes.streaks.Streak
import java.io.File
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

    override suspend fun getTemplates(): List<OnboardTemplate> = answer { data.templates.toList() }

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
