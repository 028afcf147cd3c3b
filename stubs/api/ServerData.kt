// Part of the in-memory replacement of the app's server (see InMemoryStreakServer): what it holds.
package api

import com.obrafen.mercury.data.database.classes.Feedback
import com.obrafen.mercury.data.database.classes.Me
import com.obrafen.mercury.data.database.classes.OnboardTemplate
import com.obrafen.mercury.data.database.classes.Post
import com.obrafen.mercury.data.database.classes.SubscriptionToMe
import com.obrafen.mercury.data.database.classes.streaks.Streak

class ServerData(
    val users: MutableList<Me> = mutableListOf(),
    val streaks: MutableList<Streak> = mutableListOf(),
    val brokenStreaks: MutableList<Streak> = mutableListOf(),
    val passwords: MutableMap<Int, String> = mutableMapOf(),
    val deactivatedUsers: MutableList<Int> = mutableListOf(),
    val feedback: MutableList<Feedback> = mutableListOf(),
    val templates: MutableList<OnboardTemplate> = mutableListOf(),
    val posts: MutableList<Post> = mutableListOf(),
    /** followerId follows userId; username is the follower's. */
    val subscriptions: MutableList<SubscriptionToMe> = mutableListOf()
)
