package api

import com.obrafen.mercury.data.database.classes.GroupDTO
import com.obrafen.mercury.data.database.classes.Me
import com.obrafen.mercury.data.database.classes.Post
import com.obrafen.mercury.data.database.classes.Reply
import com.obrafen.mercury.data.database.classes.ReplyCreationDTO
import com.obrafen.mercury.data.database.classes.streaks.Streak
import okhttp3.MultipartBody

/** The app's server, as the app talks to it. */
interface StreakApi {
    suspend fun getUser(id: Int): Me?
    suspend fun getStreaks(userId: Int): List<Streak>
    suspend fun getBrokenStreaks(userId: Int): List<Streak>

    /** The feed, newest first, in pages of 20 from page 0. */
    suspend fun getPosts(page: Int): List<Post>
    suspend fun getPost(id: Int): Post?
    suspend fun createPost(userId: Int, text: String, streakId: Int, groupId: Int?, media: List<MultipartBody.Part>): Post
    suspend fun updatePost(id: Int, text: String)
    suspend fun deletePost(id: Int)
    suspend fun getReplies(postId: Int): List<Reply>
    suspend fun sendReply(userId: Int, postId: Int, reply: ReplyCreationDTO)
    suspend fun likeReply(replyId: Int)
    suspend fun getLikedBy(postId: Int): List<Me>
    suspend fun getUnreadNotificationCount(userId: Int): Int
    suspend fun getGroups(userId: Int): List<GroupDTO>

    /** The user's streaks whose current period is complete, in pages of 20 from page 0. */
    suspend fun getCompletedStreaks(userId: Int, page: Int): List<Streak>
}
