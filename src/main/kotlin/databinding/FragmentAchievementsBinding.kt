/*
 * Groups the achievements screen's views: eleven StreakerBinding rows, a RankInfoBinding block, an
 * info overlay and two backgrounds. The caller passes all of them, since no bind factory exists
 * here.
 */
package databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * The parameters are in alphabetical order, not rank order, so positional construction must follow
 * this order.
 */
class FragmentAchievementsBinding(
    private val rootView: ConstraintLayout,
    val advancedStreaker: StreakerBinding,
    val background: View,
    val bareStreaker: StreakerBinding,
    val boxBackground: View,
    val championStreaker: StreakerBinding,
    val expertStreaker: StreakerBinding,
    val legendStreaker: StreakerBinding,
    val masterStreaker: StreakerBinding,
    val noviceStreaker: StreakerBinding,
    val prodigyStreaker: StreakerBinding,
    val rankInfoOverlay: ConstraintLayout,
    val rankLayout: RankInfoBinding,
    val rookieStreaker: StreakerBinding,
    val superStreaker: StreakerBinding,
    val ultimateStreaker: StreakerBinding
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
