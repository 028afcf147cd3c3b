/*
 * Contract for a streak model: a suspending fetch and a list-change callback.
 */
package interfaces

import com.obrafen.mercury.data.database.classes.streaks.Streak

interface StreakDataModelInterface {
    var onDataChanged: (List<Streak>) -> Unit

    suspend fun fetchStreaks()
}
