package notifications

import api.StreakApi
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import state.PostEditingState

/** How many of the signed-in user's notifications are unread, as the server last counted. */
@Singleton
class NotificationDataModel @Inject constructor(val api: StreakApi, private val state: PostEditingState) {
    val unreadCount = MutableStateFlow(0)
    private val scope = MainScope()

    /** Counts again, in the background. */
    fun refresh() {
        scope.launch { unreadCount.value = api.getUnreadNotificationCount(state.userId) }
    }
}
