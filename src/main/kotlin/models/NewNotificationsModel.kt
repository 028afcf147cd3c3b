package models

import api.StreakApi
import base.DataSource
import com.obrafen.mercury.data.database.classes.Notification
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import state.PostEditingState

/** The signed-in user's unread notifications. */
@Singleton
class NewNotificationsModel @Inject constructor(
    private val api: StreakApi,
    private val state: PostEditingState,
    private val readModel: ReadNotificationsModel
) : DataSource {
    val notifications = MutableStateFlow(emptyList<Notification>())

    suspend fun load() {
        notifications.value = api.getNotifications(state.userId).filterNot { it.read }
    }

    /** Marks [notification] read: it moves from this list to the read one. */
    suspend fun markRead(notification: Notification) {
        api.markNotificationRead(notification.id)
        load()
        readModel.load()
    }
}
