package h9

import com.obrafen.mercury.mainpages.profile.viewmodels.MySubscriptionsViewModel

/** A tap on a followed user opens their profile. */
class FollowingCallback(private val viewModel: MySubscriptionsViewModel) : (Int) -> Unit {
    override fun invoke(userId: Int) = viewModel.onOpenProfile(userId)
}
