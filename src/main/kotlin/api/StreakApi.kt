package api

import com.obrafen.mercury.data.database.classes.Me
import com.obrafen.mercury.data.database.classes.streaks.Streak

/** The app's server, as the app talks to it. */
interface StreakApi {
    suspend fun getUser(id: Int): Me?
    suspend fun getStreaks(userId: Int): List<Streak>
    suspend fun getBrokenStreaks(userId: Int): List<Streak>
}
