package api

import com.obrafen.mercury.data.database.classes.Me
import com.obrafen.mercury.data.database.classes.OnboardTemplate
import com.obrafen.mercury.data.database.classes.Stack
import com.obrafen.mercury.data.database.classes.Tag
import com.obrafen.mercury.data.database.classes.friends.PersonSearch
import com.obrafen.mercury.data.database.classes.streaks.Streak
import com.obrafen.mercury.data.database.classes.streaks.collaborative.CollaborativeMember

/** The app's server, as the app talks to it. */
interface StreakApi {
    suspend fun getUser(id: Int): Me?
    suspend fun getStreaks(userId: Int): List<Streak>
    suspend fun getBrokenStreaks(userId: Int): List<Streak>
    suspend fun getTags(): List<Tag>
    suspend fun getTemplates(): List<OnboardTemplate>
    suspend fun getStacks(userId: Int): List<Stack>
    suspend fun updateStack(id: Int, name: String, type: Int)
    suspend fun removeStack(id: Int)
    suspend fun searchUsers(query: String): List<PersonSearch>
    suspend fun getCollaborativeMembers(userId: Int): List<CollaborativeMember>
}
