package handlers

import com.obrafen.mercury.data.database.classes.streaks.Streak
import com.obrafen.mercury.mainpages.profile.viewmodels.ProfileStreakViewModel

/** A tap on a shared streak; the graph has no streak screen to open yet. */
class StreakClickHandler(private val viewModel: ProfileStreakViewModel) : (Streak) -> Unit {
    override fun invoke(streak: Streak) {}
}
