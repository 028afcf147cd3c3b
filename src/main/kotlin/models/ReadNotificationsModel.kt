package models

import api.StreakApi
import base.DataSource
import com.obrafen.mercury.data.database.classes.Notification
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import state.PostEditingState

/** The signed-in user's read notifications. */
@Singleton
class ReadNotificationsModel @Inject constructor(private val api: StreakApi, private val state: PostEditingState) : DataSource {
    val notifications = MutableStateFlow(emptyList<Notification>())

    /** Loads them and answers how many of the user's notifications are unread. */
    suspend fun load(): Int {
        val all = api.getNotifications(state.userId)
        notifications.value = all.filter { it.read }
        return all.count { !it.read }
    }
}
