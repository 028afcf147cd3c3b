/*
 * Hands a long-pressed recommended streak to GroupRecommendedStreaksViewModel.onStreakLongClick,
 * in the shape of RecommendedStreaksAdapter's longClickListener.
 */
package grouphelpers

import com.obrafen.mercury.data.database.classes.GroupStreak
import com.obrafen.mercury.mainpages.groups.viewmodels.GroupRecommendedStreaksViewModel

class StreakLongClickListener(private val viewModel: GroupRecommendedStreaksViewModel) : (GroupStreak) -> Unit {
    override fun invoke(streak: GroupStreak) = viewModel.onStreakLongClick(streak)
}
