/*
 * Holds the rank block's views: rank image and name, a progress bar with start and end labels, and
 * the XP texts. The caller passes them directly, since no bind factory exists here.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

class RankInfoBinding(
    private val rootView: ConstraintLayout,
    val background: View,
    val infoButton: ImageView,
    val progressEndValue: TextView,
    val progressStartValue: TextView,
    val rankImage: ImageView,
    val rankName: TextView,
    val rankProgressbar: ProgressBar,
    val totalXp: TextView,
    val xpAwayFromNextRankText: TextView,
    val yourRankText: TextView
) : ViewBinding {
    /**
     * Returns ConstraintLayout rather than View, so callers need no cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
