// Stand-in for the app's server, which can't be had here: an in-memory replacement behind StreakApi.
// It starts from the JSON file that the system property "streaking.server" names (empty without one),
// keeps what the app sends, and answers from what it holds. Like a real server it answers later, not
// within the call: each request first yields to the app's main loop.
package api

import com.google.gson.Gson
import com.obrafen.mercury.data.database.classes.Me
import com.obrafen.mercury.data.database.classes.friends.PersonSearch
import com.obrafen.mercury.data.database.classes.streaks.Streak
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.yield

@Singleton
class InMemoryStreakServer @Inject constructor() : StreakApi {
    private val data: ServerData = System.getProperty(DATA_FILE)?.let { Gson().fromJson(File(it).readText(), ServerData::class.java) }
        ?: ServerData()

    override suspend fun getUser(id: Int): Me? = answer { data.users.find { it.id == id } }

    override suspend fun getStreaks(userId: Int): List<Streak> = answer { data.streaks.filter { it.userId == userId } }

    override suspend fun getBrokenStreaks(userId: Int): List<Streak> = answer { data.brokenStreaks.filter { it.userId == userId } }

    override suspend fun getTags() = answer { data.tags.toList() }

    override suspend fun getTemplates() = answer { data.templates.toList() }

    override suspend fun getStacks(userId: Int) = answer { data.stacks.filter { it.userId == userId } }

    override suspend fun updateStack(id: Int, name: String, type: Int) = answer {
        data.stacks.replaceAll { if (it.id == id) it.copy(name = name, type = type) else it }
    }

    override suspend fun removeStack(id: Int) = answer { data.stacks.removeAll { it.id == id }; Unit }

    override suspend fun searchUsers(query: String) =
        answer { data.users.filter { it.username.contains(query, ignoreCase = true) }.map { PersonSearch(it.id, it.username) } }

    override suspend fun getCollaborativeMembers(userId: Int) =
        answer { data.collaborativeMembers.filter { member -> data.streaks.any { it.id == member.streakId && it.userId == userId } } }

    private suspend fun <T> answer(reply: () -> T): T {
        yield()
        return reply()
    }

    companion object {
        const val DATA_FILE = "streaking.server"
    }
}
