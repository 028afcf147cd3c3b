/*
 * Binds the streak-created overlay and exposes only its root; bind casts that root to
 * ConstraintLayout, which throws for other types.
 */
package databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

class OverlayStreakCreatedBinding(
    private val rootView: ConstraintLayout
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = OverlayStreakCreatedBinding(view as ConstraintLayout)
    }
}
