package grouphelpers

import adapters.AdapterState
import com.obrafen.mercury.mainpages.groups.viewmodels.GroupStreaksViewModel

/** Picks a streak for the group being created, or drops it if picked. */
class StreakTouchListener(private val viewModel: GroupStreaksViewModel) : (AdapterState) -> Unit {
    override fun invoke(streak: AdapterState) = viewModel.model.selectedStreaks.run { value = if (streak in value) value - streak else value + streak }
}
