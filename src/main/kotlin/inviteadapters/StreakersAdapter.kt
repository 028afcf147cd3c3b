/*
 * An injectable invite adapter for searched people, given each person's username.
 */
package inviteadapters

import com.obrafen.mercury.data.database.classes.friends.PersonSearch
import javax.inject.Inject

class StreakersAdapter @Inject constructor() : InviteAdapter<PersonSearch>(PersonSearch::username)
