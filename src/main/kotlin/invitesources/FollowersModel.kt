/*
 * A singleton list source whose fetch asks the API for the followers of the user id in the shared
 * state, filtered by the current query.
 */
package invitesources

import api.StreakApi
import com.obrafen.mercury.data.database.classes.SubscriptionToMe
import javax.inject.Inject
import javax.inject.Singleton
import recyclerbase.ListSource
import state.PostEditingState

/** The signed-in user's followers whose names hold the query. */
@Singleton
class FollowersModel @Inject constructor(private val api: StreakApi, private val state: PostEditingState) : ListSource<SubscriptionToMe>() {
    /**
     * Empty by default and read on each fetch, so a new value applies from the next fetch.
     */
    var query = ""

    override suspend fun fetch() = api.getFollowers(state.userId, query)
}
