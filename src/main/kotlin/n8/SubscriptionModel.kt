/*
 * Fetches who the open profile follows, first waiting until a profile whose id isn't -1 is
 * present.
 */
package n8

import api.StreakApi
import base.DataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import state.PostEditingState

/** The users the open profile follows. */
class SubscriptionModel @Inject constructor(private val api: StreakApi, private val state: PostEditingState) : DataSource {
    override suspend fun fetchItems() = api.getFollowing(state.userProfile.first { it.id != -1 }.id)
}
