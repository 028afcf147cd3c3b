package models

import api.StreakApi
import base.DataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import state.PostEditingState

/** The streaks of the open profile, which it shares. */
class StreakModel @Inject constructor(private val api: StreakApi, val state: PostEditingState) : DataSource {
    override suspend fun fetchItems() = api.getStreaks(state.userProfile.first { it.id != -1 }.id)
}
