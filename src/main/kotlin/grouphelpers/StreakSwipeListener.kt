/*
 * Passes a streak state to the model's touchListener, in the shape StreaksAdapter's long press
 * uses.
 */
package grouphelpers

import adapters.AdapterState
import com.obrafen.mercury.mainpages.groups.viewmodels.GroupStreaksViewModel

class StreakSwipeListener(private val viewModel: GroupStreaksViewModel) : (AdapterState) -> Unit {
    override fun invoke(streak: AdapterState) = viewModel.model.touchListener(streak)
}
