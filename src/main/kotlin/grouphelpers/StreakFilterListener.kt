/*
 * Passes five filter values, unchanged and in order, to
 * GroupRecommendedStreaksViewModel.onStreakFilter, in the shape of the adapter's filterListener.
 */
package grouphelpers

import com.obrafen.mercury.mainpages.groups.viewmodels.GroupRecommendedStreaksViewModel

class StreakFilterListener(private val viewModel: GroupRecommendedStreaksViewModel) : (Int, String, Int, Int, Int) -> Unit {
    override fun invoke(p1: Int, p2: String, p3: Int, p4: Int, p5: Int) = viewModel.onStreakFilter(p1, p2, p3, p4, p5)
}
