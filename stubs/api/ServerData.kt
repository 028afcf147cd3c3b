// Part of the in-memory replacement of the app's server (see InMemoryStreakServer): what it holds.
package api

import com.obrafen.mercury.data.database.classes.Feedback
import com.obrafen.mercury.data.database.classes.Group
import com.obrafen.mercury.data.database.classes.GroupMember
import com.obrafen.mercury.data.database.classes.GroupStreak
import com.obrafen.mercury.data.database.classes.Invite
import com.obrafen.mercury.data.database.classes.Like
import com.obrafen.mercury.data.database.classes.Me
import com.obrafen.mercury.data.database.classes.Notification
import com.obrafen.mercury.data.database.classes.OnboardTemplate
import com.obrafen.mercury.data.database.classes.Post
import com.obrafen.mercury.data.database.classes.Reply
import com.obrafen.mercury.data.database.classes.Stack
import com.obrafen.mercury.data.database.classes.SubscriptionToMe
import com.obrafen.mercury.data.database.classes.Tag
import com.obrafen.mercury.data.database.classes.streaks.Streak
import com.obrafen.mercury.data.database.classes.streaks.collaborative.CollaborativeMember

class ServerData(
    val users: MutableList<Me> = mutableListOf(),
    val streaks: MutableList<Streak> = mutableListOf(),
    val brokenStreaks: MutableList<Streak> = mutableListOf(),
    val passwords: MutableMap<Int, String> = mutableMapOf(),
    val deactivatedUsers: MutableList<Int> = mutableListOf(),
    val feedback: MutableList<Feedback> = mutableListOf(),
    val groups: MutableList<Group> = mutableListOf(),
    val members: MutableList<GroupMember> = mutableListOf(),
    val joinRequests: MutableList<GroupMember> = mutableListOf(),
    val groupStreaks: MutableList<GroupStreak> = mutableListOf(),
    val recommendedStreaks: MutableList<GroupStreak> = mutableListOf(),
    val posts: MutableList<Post> = mutableListOf(),
    /** followerId follows userId; username is the follower's. */
    val subscriptions: MutableList<SubscriptionToMe> = mutableListOf(),
    val tags: MutableList<Tag> = mutableListOf(),
    val templates: MutableList<OnboardTemplate> = mutableListOf(),
    val stacks: MutableList<Stack> = mutableListOf(),
    val collaborativeMembers: MutableList<CollaborativeMember> = mutableListOf(),
    val replies: MutableList<Reply> = mutableListOf(),
    val likes: MutableList<Like> = mutableListOf(),
    /** The ids of the reported posts, one entry a report. */
    val reportedPosts: MutableList<Int> = mutableListOf(),
    val notifications: MutableList<Notification> = mutableListOf(),
    val invites: MutableList<Invite> = mutableListOf()
)
