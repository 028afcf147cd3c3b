/*
 * Hands the clicked view to GroupRecommendedStreaksViewModel.onViewClick, in the shape of the
 * adapter's dismissListener.
 */
package grouphelpers

import android.view.View
import com.obrafen.mercury.mainpages.groups.viewmodels.GroupRecommendedStreaksViewModel

class StreakDismissListener(private val viewModel: GroupRecommendedStreaksViewModel) : (View) -> Unit {
    override fun invoke(view: View) = viewModel.onViewClick(view)
}
