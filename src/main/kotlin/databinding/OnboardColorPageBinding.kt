/*
 * Binds one colour page of the older onboarding. The same class serves the dark blue, orange,
 * green and light blue pages, so each of those pages is searched for the same seven ids, including
 * all three coloured circle backgrounds.
 */
package databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById

class OnboardColorPageBinding(
    private val rootView: ConstraintLayout,
    val blackCircle: View,
    val backArrow: View,
    val streakermanGrey: View,
    val streakermanBlack: View,
    val blueCircleBackground: View,
    val orangeCircleBackground: View,
    val greenCircleBackground: View
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        /**
         * The root must be a ConstraintLayout; the cast throws otherwise, before any child lookup
         * runs.
         */
        @JvmStatic
        fun bind(view: View) = OnboardColorPageBinding(
            view as ConstraintLayout,
            requireChildViewById(R.id.black_circle, view),
            requireChildViewById(R.id.back_arrow, view),
            requireChildViewById(R.id.streakerman_grey, view),
            requireChildViewById(R.id.streakerman_black, view),
            requireChildViewById(R.id.blue_circle_background, view),
            requireChildViewById(R.id.orange_circle_background, view),
            requireChildViewById(R.id.green_circle_background, view)
        )
    }
}
