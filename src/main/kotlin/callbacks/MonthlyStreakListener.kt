package callbacks

import androidx.lifecycle.LifecycleCoroutineScope
import com.obrafen.mercury.data.database.classes.streaks.Streak
import com.obrafen.mercury.mainpages.streaking.viewmodels.StreakingMonthlyViewModel

/** A tapped row of the monthly list, handed to the screen's click callback. */
class MonthlyStreakListener(private val lifecycleScope: LifecycleCoroutineScope, private val viewModel: StreakingMonthlyViewModel) :
    (Streak) -> Unit {
    override fun invoke(streak: Streak) = viewModel.streakAdapter.onStreakClick(streak)
}
