/*
 * Fetches the open profile's followers once its id is known, passing an empty string as the second
 * argument.
 */
package models

import api.StreakApi
import base.DataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import state.PostEditingState

/** The followers of the open profile. */
class SubscriptionsModel @Inject constructor(private val api: StreakApi, private val state: PostEditingState) : DataSource {
    /**
     * first suspends until a profile whose id isn't -1 arrives.
     */
    override suspend fun fetchItems() = api.getFollowers(state.userProfile.first { it.id != -1 }.id, "")
}
