package handlers

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.iamstreaking.streaking.R
import com.obrafen.mercury.data.database.classes.streaks.Streak
import com.obrafen.mercury.mainpages.profile.viewmodels.ProfileStreakViewModel

/** A tap on one of the signed-in user's shared streaks opens its detail, which shows only their own streaks. */
class StreakClickHandler(private val viewModel: ProfileStreakViewModel) : (Streak) -> Unit {
    override fun invoke(streak: Streak) {
        if (streak.userId != viewModel.getModel().state.userId) return
        viewModel.onNavigate(object : NavDirections {
            override val actionId = R.id.streakingInfoFragment
            override val arguments = bundleOf("streakId" to streak.id)
        })
    }
}
