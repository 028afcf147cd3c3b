package handlers

import com.obrafen.mercury.mainpages.profile.viewmodels.SubscriptionsToMeViewModel

/** A tap on a follower opens their profile. */
class FollowerClickHandler(private val viewModel: SubscriptionsToMeViewModel) : (Int) -> Unit {
    override fun invoke(userId: Int) = viewModel.onOpenProfile(userId)
}
