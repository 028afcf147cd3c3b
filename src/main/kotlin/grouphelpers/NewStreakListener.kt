/*
 * Forwards a streak draft from the streak rows to GroupStreaksViewModel.onNewStreakClick, in the
 * shape StreaksAdapter's newStreakListener takes.
 */
package grouphelpers

import com.obrafen.mercury.data.database.classes.NewGroupStreak
import com.obrafen.mercury.mainpages.groups.viewmodels.GroupStreaksViewModel

class NewStreakListener(private val viewModel: GroupStreaksViewModel) : (NewGroupStreak) -> Unit {
    override fun invoke(streak: NewGroupStreak) = viewModel.onNewStreakClick(streak)
}
