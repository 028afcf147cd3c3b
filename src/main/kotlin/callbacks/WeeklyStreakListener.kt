package callbacks

import androidx.lifecycle.LifecycleCoroutineScope
import com.obrafen.mercury.data.database.classes.streaks.Streak
import com.obrafen.mercury.mainpages.streaking.viewmodels.StreakingWeeklyViewModel

/** A tapped row of the weekly list, handed to the screen's click callback. */
class WeeklyStreakListener(private val lifecycleScope: LifecycleCoroutineScope, private val viewModel: StreakingWeeklyViewModel) :
    (Streak) -> Unit {
    override fun invoke(streak: Streak) = viewModel.streakAdapter.onStreakClick(streak)
}
