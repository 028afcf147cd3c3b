// Stand-in for the app's server, which can't be had here: an in-memory replacement behind StreakApi.
// It starts from the JSON file that the system property "streaking.server" names (empty without one),
// keeps what the app sends, and answers from what it holds. Like a real server it answers later, not
// within the call: each request first yields to the app's main loop.
package api

import com.google.gson.Gson
import com.obrafen.mercury.data.database.classes.Feedback
import com.obrafen.mercury.data.database.classes.Group
import com.obrafen.mercury.data.database.classes.GroupMember
import com.obrafen.mercury.data.database.classes.GroupSearchResultDTO
import com.obrafen.mercury.data.database.classes.GroupStreak
import com.obrafen.mercury.data.database.classes.Invite
import com.obrafen.mercury.data.database.classes.Like
import com.obrafen.mercury.data.database.classes.Me
import com.obrafen.mercury.data.database.classes.Media
import com.obrafen.mercury.data.database.classes.NewGroupStreak
import com.obrafen.mercury.data.database.classes.Notification
import com.obrafen.mercury.data.database.classes.OnboardTemplate
import com.obrafen.mercury.data.database.classes.Post
import com.obrafen.mercury.data.database.classes.Reply
import com.obrafen.mercury.data.database.classes.ReplyCreationDTO
import com.obrafen.mercury.data.database.classes.SubscriptionToMe
import com.obrafen.mercury.data.database.classes.UserProfile
import com.obrafen.mercury.data.database.classes.friends.PersonSearch
import com.obrafen.mercury.data.database.classes.streaks.Streak
import com.obrafen.mercury.data.database.classes.streaks.StreakPeriod
import java.io.File
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.yield
import okhttp3.MultipartBody
import okio.Buffer
import ui.ViewStyles

@Singleton
class InMemoryStreakServer @Inject constructor() : StreakApi {
    val data: ServerData = System.getProperty(DATA_FILE)?.let { Gson().fromJson(File(it).readText(), ServerData::class.java) }
        ?: ServerData()
    private val mediaDir by lazy { File(System.getProperty("java.io.tmpdir"), "streaking-media").apply { mkdirs() } }

    override suspend fun getUser(id: Int): Me? = answer { data.users.find { it.id == id } }

    override suspend fun getStreaks(userId: Int): List<Streak> = answer { data.streaks.filter { it.userId == userId } }

    override suspend fun createStreak(streak: Streak) = answer {
        data.streaks += streak.copy(id = nextId(data.streaks.map { it.id }), mobileId = UUID.randomUUID())
    }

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

    override suspend fun searchGroups(query: String, userId: Int): List<GroupSearchResultDTO> =
        getGroups(userId).filter { it.name.contains(query.trim(), ignoreCase = true) }.map(::GroupSearchResultDTO)

    override suspend fun getTemplates(): List<OnboardTemplate> = answer { data.templates.toList() }

    override suspend fun getProfile(userId: Int, viewerId: Int): UserProfile? = answer {
        data.users.find { it.id == userId }?.let { user ->
            val followers = data.subscriptions.filter { it.userId == userId }
            UserProfile(user.id, followers.any { it.followerId == viewerId }, followers.size, user.username, user.description,
                user.profilePictureURL, emptyList(), user.emailValid, data.subscriptions.count { it.followerId == userId }, user.userColor)
        }
    }

    override suspend fun getUserPosts(userId: Int, page: Int): List<Post> = answer {
        data.posts.filter { it.userId == userId }.sortedByDescending { it.id }.drop(page * PAGE_SIZE).take(PAGE_SIZE).map(::filled)
    }

    override suspend fun getFollowers(userId: Int, query: String): List<SubscriptionToMe> = answer {
        data.subscriptions.filter { it.userId == userId && it.username.contains(query.trim(), ignoreCase = true) }
    }

    override suspend fun getFollowing(userId: Int): List<SubscriptionToMe> = answer {
        data.subscriptions.filter { it.followerId == userId }.map { followed -> followed.copy(username = data.users.find { it.id == followed.userId }?.username.orEmpty()) }
    }

    /** The user's record; a user the server doesn't hold is an error, as a real server answers one. */
    private fun held(id: Int): Me = data.users.find { it.id == id } ?: throw IllegalStateException("No user $id")

    override suspend fun getGroups(userId: Int): List<Group> = answer {
        data.groups.map { group -> group.copy(isMember = data.members.any { it.groupId == group.id && it.userId == userId }) }
    }

    override suspend fun createGroup(group: Group, streaks: List<NewGroupStreak>, userId: Int): Group = answer {
        val created = group.copy(id = (data.groups.maxOfOrNull { it.id } ?: 0) + 1)
        data.groups += created
        data.members += GroupMember(created.id, userId, data.users.find { it.id == userId }?.username.orEmpty())
        streaks.forEach { data.groupStreaks += GroupStreak(data.groupStreaks.size + 1, created.id, it.name, it.frequency, it.goal) }
        created.copy(isMember = true)
    }

    override suspend fun updateGroup(group: Group) = answer {
        data.groups.replaceAll { if (it.id == group.id) group.copy(isMember = false) else it }
    }

    override suspend fun getMembers(groupId: Int): List<GroupMember> = answer { data.members.filter { it.groupId == groupId } }

    override suspend fun removeMember(groupId: Int, userId: Int) = answer {
        data.members.removeAll { it.groupId == groupId && it.userId == userId }
        Unit
    }

    override suspend fun requestToJoin(groupId: Int, userId: Int) = answer {
        data.joinRequests += GroupMember(groupId, userId, data.users.find { it.id == userId }?.username.orEmpty())
        Unit
    }

    override suspend fun getGroupStreaks(groupId: Int): List<GroupStreak> = answer { data.groupStreaks.filter { it.groupId == groupId } }

    override suspend fun getRecommendedStreaks(): List<GroupStreak> = answer { data.recommendedStreaks.toList() }

    override suspend fun getGroupPosts(groupId: Int, page: Int): List<Post> = answer {
        data.posts.filter { it.groupId == groupId }.drop(page * PAGE_SIZE).take(PAGE_SIZE)
    }

    override suspend fun getTags() = answer { data.tags.toList() }

    override suspend fun getStacks(userId: Int) = answer { data.stacks.filter { it.userId == userId } }

    override suspend fun updateStack(id: Int, name: String, type: Int) = answer {
        data.stacks.replaceAll { if (it.id == id) it.copy(name = name, type = type) else it }
    }

    override suspend fun removeStack(id: Int) = answer { data.stacks.removeAll { it.id == id }; Unit }

    override suspend fun getCollaborativeMembers(userId: Int) =
        answer { data.collaborativeMembers.filter { member -> data.streaks.any { it.id == member.streakId && it.userId == userId } } }
    override suspend fun getPosts(page: Int): List<Post> = answer { data.posts.sortedByDescending { it.id }.drop(page * PAGE_SIZE).take(PAGE_SIZE).map(::filled) }

    override suspend fun getPost(id: Int): Post? = answer { data.posts.find { it.id == id }?.let(::filled) }

    override suspend fun createPost(userId: Int, text: String, streakId: Int, groupId: Int?, media: List<MultipartBody.Part>): Post = answer {
        val post = Post(nextId(data.posts.map { it.id }), userId, streakId, groupId, text, media.map(::stored))
        data.posts += post
        filled(post)
    }

    override suspend fun updatePost(id: Int, text: String, media: List<MultipartBody.Part>) = answer {
        data.posts.replaceAll { if (it.id == id) it.copy(text = text, media = media.map(::stored).ifEmpty { it.media }) else it }
    }

    override suspend fun deletePost(id: Int) = answer {
        data.posts.removeAll { it.id == id }
        data.replies.removeAll { it.postId == id }
        data.likes.removeAll { it.postId == id }
        Unit
    }

    override suspend fun getReplies(postId: Int): List<Reply> = answer {
        data.replies.filter { it.postId == postId }.map { it.copy(username = user(it.userId).username) }
    }

    override suspend fun sendReply(userId: Int, postId: Int, reply: ReplyCreationDTO) = answer {
        data.replies += Reply(nextId(data.replies.map { it.id }), postId, userId, reply.text)
    }

    override suspend fun likeReply(replyId: Int) = answer {
        data.replies.replaceAll { if (it.id == replyId) it.copy(likes = it.likes + 1) else it }
    }

    override suspend fun likePost(postId: Int, userId: Int) = answer {
        Like(postId, userId).let { if (it !in data.likes) data.likes += it }
        filled(data.posts.single { it.id == postId })
    }

    override suspend fun reportPost(postId: Int) = answer { data.reportedPosts += postId; Unit }

    override suspend fun getLikedBy(postId: Int): List<Me> = answer { data.likes.filter { it.postId == postId }.map { user(it.userId) } }


    override suspend fun getCompletedStreaks(userId: Int, page: Int): List<Streak> = answer {
        data.streaks.filter { it.userId == userId && it.lastPeriod.complete }.drop(page * PAGE_SIZE).take(PAGE_SIZE)
    }

    private fun user(id: Int) = data.users.find { it.id == id } ?: Me(id)

    /** The post with what the server's other records say of its author, streak, group, likes and replies. */
    private fun filled(post: Post): Post {
        val author = user(post.userId)
        val streak = data.streaks.find { it.id == post.streakId } ?: Streak()
        return post.copy(
            username = author.username, userColor = "#%08X".format(ViewStyles.colorAt(author.userColor)), streakName = streak.name,
            streakLength = streak.lastPeriod.cumulativeTotal + if (streak.lastPeriod.complete) 1 else 0, periodicity = streak.type,
            groupName = data.groups.find { it.id == post.groupId }?.name.orEmpty(),
            likes = data.likes.count { it.postId == post.id }, comments = data.replies.count { it.postId == post.id }
        )
    }

    /** Keeps an uploaded part's bytes in a file and answers where it is; its content type tells an image from a video. */
    private fun stored(part: MultipartBody.Part): Media {
        val file = File.createTempFile("upload", null, mediaDir)
        file.writeBytes(Buffer().also(part.body::writeTo).readByteArray())
        return when (part.body.contentType()?.type) {
            "video" -> Media(Media.MEDIATYPE.VIDEO, mp4Url = file.path)
            "audio" -> Media(Media.MEDIATYPE.AUDIO, mp4Url = file.path)
            else -> Media(Media.MEDIATYPE.IMAGE, imageUrl = file.path)
        }
    }

    private fun nextId(ids: List<Int>) = (ids.maxOrNull() ?: 0) + 1

    private suspend fun <T> answer(reply: () -> T): T {
        yield()
        return reply()
    }

    companion object {
        const val DATA_FILE = "streaking.server"
        const val PAGE_SIZE = 20
    }
}
