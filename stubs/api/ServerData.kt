// Part of the in-memory replacement of the app's server (see InMemoryStreakServer): what it holds.
package api

import com.obrafen.mercury.data.database.classes.GroupDTO
import com.obrafen.mercury.data.database.classes.Like
import com.obrafen.mercury.data.database.classes.Me
import com.obrafen.mercury.data.database.classes.Notification
import com.obrafen.mercury.data.database.classes.Post
import com.obrafen.mercury.data.database.classes.Reply
import com.obrafen.mercury.data.database.classes.streaks.Streak

class ServerData(
    val users: MutableList<Me> = mutableListOf(),
    val streaks: MutableList<Streak> = mutableListOf(),
    val brokenStreaks: MutableList<Streak> = mutableListOf(),
    val posts: MutableList<Post> = mutableListOf(),
    val replies: MutableList<Reply> = mutableListOf(),
    val likes: MutableList<Like> = mutableListOf(),
    val notifications: MutableList<Notification> = mutableListOf(),
    val groups: MutableList<GroupDTO> = mutableListOf()
)
