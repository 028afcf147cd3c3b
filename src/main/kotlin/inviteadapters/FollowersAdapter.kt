/*
 * Invite rows of followers, each labelled by its username.
 */
package inviteadapters

import com.obrafen.mercury.data.database.classes.SubscriptionToMe
import javax.inject.Inject

class FollowersAdapter @Inject constructor() : InviteAdapter<SubscriptionToMe>(SubscriptionToMe::username)
