package n9

import androidx.lifecycle.LifecycleCoroutineScope
import com.obrafen.mercury.data.database.classes.streaks.Streak
import com.obrafen.mercury.mainpages.streaking.viewmodels.AllStreakViewModel

/** A tapped row of the all-streaks list, handed to the screen's click callback. */
class AllStreakListener(private val scope: LifecycleCoroutineScope, private val viewModel: AllStreakViewModel) : (Streak) -> Unit {
    override fun invoke(streak: Streak) = viewModel.streakAdapter.onStreakClick(streak)
}
