package e9

import adapters.FollowerListAdapter
import com.obrafen.mercury.data.database.classes.SubscriptionToMe
import javax.inject.Inject

/** Rows of the users a profile follows; a tap gives the callback that user's id. */
class SubscriptionPager @Inject constructor() : FollowerListAdapter() {
    var callback by ::clickListener

    override fun idOf(row: SubscriptionToMe) = row.userId
}
