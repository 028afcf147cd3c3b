/*
 * A singleton list source whose fetch searches users through the API by the current query.
 */
package invitesources

import api.StreakApi
import com.obrafen.mercury.data.database.classes.friends.PersonSearch
import javax.inject.Inject
import javax.inject.Singleton
import recyclerbase.ListSource

/** The users whose names hold the query. */
@Singleton
class StreakersModel @Inject constructor(private val api: StreakApi) : ListSource<PersonSearch>() {
    /**
     * Read on each fetch, so set it before fetching again.
     */
    var query = ""

    override suspend fun fetch() = api.searchUsers(query)
}
