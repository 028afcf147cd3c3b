package api

import com.obrafen.mercury.data.database.classes.Feedback
import com.obrafen.mercury.data.database.classes.Me
import com.obrafen.mercury.data.database.classes.OnboardTemplate
import com.obrafen.mercury.data.database.classes.Post
import com.obrafen.mercury.data.database.classes.SubscriptionToMe
import com.obrafen.mercury.data.database.classes.UserProfile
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
    suspend fun getTemplates(): List<OnboardTemplate>

    /** [userId]'s profile as [viewerId] sees it. */
    suspend fun getProfile(userId: Int, viewerId: Int): UserProfile?
    /** Page [page] (20 posts a page, newest first) of a user's posts. */
    suspend fun getUserPosts(userId: Int, page: Int): List<Post>
    suspend fun getFollowers(userId: Int, query: String): List<SubscriptionToMe>
    /** The users [userId] follows, each named by its username. */
    suspend fun getFollowing(userId: Int): List<SubscriptionToMe>
}
