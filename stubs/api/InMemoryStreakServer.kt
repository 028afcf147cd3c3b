// Stand-in for the app's server, which can't be had here: an in-memory replacement behind StreakApi.
// It starts from the JSON file that the system property "streaking.server" names (empty without one),
// keeps what the app sends, and answers from what it holds. Like a real server it answers later, not
// within the call: each request first yields to the app's main loop.
package api

import com.google.gson.Gson
import com.obrafen.mercury.data.database.classes.Feedback
import com.obrafen.mercury.data.database.classes.Me
import com.obrafen.mercury.data.database.classes.OnboardTemplate
import com.obrafen.mercury.data.database.classes.Post
import com.obrafen.mercury.data.database.classes.SubscriptionToMe
import com.obrafen.mercury.data.database.classes.UserProfile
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

    override suspend fun getProfile(userId: Int, viewerId: Int): UserProfile? = answer {
        data.users.find { it.id == userId }?.let { user ->
            val followers = data.subscriptions.filter { it.userId == userId }
            UserProfile(user.id, followers.any { it.followerId == viewerId }, followers.size, user.username, user.description,
                user.profilePictureURL, emptyList(), user.emailValid, data.subscriptions.count { it.followerId == userId }, user.userColor)
        }
    }

    override suspend fun getUserPosts(userId: Int, page: Int): List<Post> = answer {
        data.posts.filter { it.userId == userId }.sortedByDescending { it.id }.drop(page * PAGE).take(PAGE)
    }

    override suspend fun getFollowers(userId: Int, query: String): List<SubscriptionToMe> = answer {
        data.subscriptions.filter { it.userId == userId && it.username.contains(query.trim(), ignoreCase = true) }
    }

    override suspend fun getFollowing(userId: Int): List<SubscriptionToMe> = answer {
        data.subscriptions.filter { it.followerId == userId }.map { followed -> followed.copy(username = data.users.find { it.id == followed.userId }?.username.orEmpty()) }
    }

    /** The user's record; a user the server doesn't hold is an error, as a real server answers one. */
    private fun held(id: Int): Me = data.users.find { it.id == id } ?: throw IllegalStateException("No user $id")

    private suspend fun <T> answer(reply: () -> T): T {
        yield()
        return reply()
    }

    companion object {
        const val DATA_FILE = "streaking.server"
        const val PAGE = 20
    }
}
