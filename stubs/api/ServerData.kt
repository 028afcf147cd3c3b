// Part of the in-memory replacement of the app's server (see InMemoryStreakServer): what it holds.
package api

import com.obrafen.mercury.data.database.classes.Me
import com.obrafen.mercury.data.database.classes.OnboardTemplate
import com.obrafen.mercury.data.database.classes.Stack
import com.obrafen.mercury.data.database.classes.Tag
import com.obrafen.mercury.data.database.classes.streaks.Streak
import com.obrafen.mercury.data.database.classes.streaks.collaborative.CollaborativeMember

class ServerData(
    val users: MutableList<Me> = mutableListOf(),
    val streaks: MutableList<Streak> = mutableListOf(),
    val brokenStreaks: MutableList<Streak> = mutableListOf(),
    val tags: MutableList<Tag> = mutableListOf(),
    val templates: MutableList<OnboardTemplate> = mutableListOf(),
    val stacks: MutableList<Stack> = mutableListOf(),
    val collaborativeMembers: MutableList<CollaborativeMember> = mutableListOf()
)
