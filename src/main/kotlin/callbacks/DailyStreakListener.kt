package callbacks

import androidx.lifecycle.LifecycleCoroutineScope
import com.obrafen.mercury.data.database.classes.streaks.Streak
import com.obrafen.mercury.mainpages.streaking.viewmodels.StreakingDailyViewModel

/** A tapped row of the daily list, handed to the screen's click callback. */
class DailyStreakListener(private val lifecycleScope: LifecycleCoroutineScope, private val viewModel: StreakingDailyViewModel) :
    (Streak) -> Unit {
    override fun invoke(streak: Streak) = viewModel.streakAdapter.onStreakClick(streak)
}
