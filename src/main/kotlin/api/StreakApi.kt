package api

import com.obrafen.mercury.data.database.classes.Feedback
import com.obrafen.mercury.data.database.classes.Group
import com.obrafen.mercury.data.database.classes.GroupMember
import com.obrafen.mercury.data.database.classes.GroupSearchResultDTO
import com.obrafen.mercury.data.database.classes.GroupStreak
import com.obrafen.mercury.data.database.classes.Invite
import com.obrafen.mercury.data.database.classes.Me
import com.obrafen.mercury.data.database.classes.NewGroupStreak
import com.obrafen.mercury.data.database.classes.Notification
import com.obrafen.mercury.data.database.classes.OnboardTemplate
import com.obrafen.mercury.data.database.classes.Post
import com.obrafen.mercury.data.database.classes.Reply
import com.obrafen.mercury.data.database.classes.ReplyCreationDTO
import com.obrafen.mercury.data.database.classes.Stack
import com.obrafen.mercury.data.database.classes.SubscriptionToMe
import com.obrafen.mercury.data.database.classes.Tag
import com.obrafen.mercury.data.database.classes.UserProfile
import com.obrafen.mercury.data.database.classes.friends.PersonSearch
import com.obrafen.mercury.data.database.classes.streaks.Streak
import com.obrafen.mercury.data.database.classes.streaks.collaborative.CollaborativeMember
import okhttp3.MultipartBody

/** The app's server, as the app talks to it. */
interface StreakApi {
    suspend fun getUser(id: Int): Me?
    suspend fun getStreaks(userId: Int): List<Streak>
    suspend fun getBrokenStreaks(userId: Int): List<Streak>
    suspend fun createStreak(streak: Streak)
    suspend fun updateUser(user: Me)
    suspend fun changePassword(userId: Int, password: String)
    suspend fun deleteAccount(userId: Int)
    suspend fun deactivateAccount(userId: Int)
    suspend fun sendFeedback(feedback: Feedback)

    /** Every group, each telling whether [userId] is a member. */
    suspend fun getGroups(userId: Int): List<Group>
    suspend fun createGroup(group: Group, streaks: List<NewGroupStreak>, userId: Int): Group
    suspend fun updateGroup(group: Group)
    suspend fun getMembers(groupId: Int): List<GroupMember>
    suspend fun removeMember(groupId: Int, userId: Int)
    suspend fun requestToJoin(groupId: Int, userId: Int)
    suspend fun getGroupStreaks(groupId: Int): List<GroupStreak>
    suspend fun getRecommendedStreaks(): List<GroupStreak>
    /** Page [page] (20 posts a page) of a group's posts. */
    suspend fun getGroupPosts(groupId: Int, page: Int): List<Post>
    suspend fun getFollowers(userId: Int, query: String): List<SubscriptionToMe>
    suspend fun searchUsers(query: String): List<PersonSearch>
    suspend fun getTags(): List<Tag>
    suspend fun getTemplates(): List<OnboardTemplate>
    suspend fun getStacks(userId: Int): List<Stack>
    suspend fun updateStack(id: Int, name: String, type: Int)
    suspend fun removeStack(id: Int)
    suspend fun getCollaborativeMembers(userId: Int): List<CollaborativeMember>

    /** The feed, newest first, in pages of 20 from page 0. */
    suspend fun getPosts(page: Int): List<Post>
    suspend fun getPost(id: Int): Post?
    suspend fun createPost(userId: Int, text: String, streakId: Int, groupId: Int?, media: List<MultipartBody.Part>): Post
    suspend fun updatePost(id: Int, text: String, media: List<MultipartBody.Part>)
    suspend fun deletePost(id: Int)
    suspend fun getReplies(postId: Int): List<Reply>
    suspend fun sendReply(userId: Int, postId: Int, reply: ReplyCreationDTO)
    suspend fun likeReply(replyId: Int)
    suspend fun getLikedBy(postId: Int): List<Me>
    /** [userId] likes the post (once); the post as it is then. */
    suspend fun likePost(postId: Int, userId: Int): Post
    suspend fun reportPost(postId: Int)
    suspend fun getUnreadNotificationCount(userId: Int): Int

    /** The user's streaks whose current period is complete, in pages of 20 from page 0. */
    suspend fun getCompletedStreaks(userId: Int, page: Int): List<Streak>
    suspend fun getNotifications(userId: Int): List<Notification>
    suspend fun markNotificationRead(id: Int)
    suspend fun getInvites(userId: Int): List<Invite>
    /** The invited user starts keeping the invite's streak; the invite is gone. */
    suspend fun acceptInvite(id: Int)
    suspend fun declineInvite(id: Int)
    suspend fun searchGroups(query: String, userId: Int): List<GroupSearchResultDTO>

    /** [userId]'s profile as [viewerId] sees it. */
    suspend fun getProfile(userId: Int, viewerId: Int): UserProfile?
    /** Page [page] (20 posts a page, newest first) of a user's posts. */
    suspend fun getUserPosts(userId: Int, page: Int): List<Post>
    /** The users [userId] follows, each named by its username. */
    suspend fun getFollowing(userId: Int): List<SubscriptionToMe>
}
