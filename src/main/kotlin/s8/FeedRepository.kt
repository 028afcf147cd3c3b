package s8

import api.StreakApi
import javax.inject.Inject
import javax.inject.Singleton
import models.PostEditingModel
import state.PostEditingState

/** What the feed screen loads: the pages that its lists ask for through the state, and the unread count. */
@Singleton
class FeedRepository @Inject constructor(private val api: StreakApi, private val state: PostEditingState, private val model: PostEditingModel) {
    suspend fun unreadCount() = api.getUnreadNotificationCount(state.userId)

    suspend fun followPages() {
        state.page.collect { model.loadPage(it) }
    }
}
