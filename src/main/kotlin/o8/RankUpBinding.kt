/*
 * Typed handles to the rank-up views (name, description, image, progress bar with its text, and
 * cancel button) under a ConstraintLayout root.
 */
package o8

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

class RankUpBinding(
    private val rootView: ConstraintLayout,
    val cancelButton: ImageView,
    val progressValues: TextView,
    val rankDescription: TextView,
    val rankImage: ImageView,
    val rankName: TextView,
    val rankProgressbar: ProgressBar,
    val totalUsersCompletedBackground: View
) : ViewBinding {
    /**
     * Narrowing the return type lets callers use the root as a ConstraintLayout without a cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
