/*
 * Binds the older onboarding flow: a FrameLayout root holding nine sub-bindings. Four of them are
 * OnboardColorPageBinding pages that share one layout shape and differ only in the id of their
 * container.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById

/**
 * The parameter order matches the argument order in bind, and that order is what pairs each page
 * with its id.
 */
class FragmentOnboardOldBinding(
    private val rootView: FrameLayout,
    val onboardCongratsOverlay: OnboardCongratsBinding,
    val onboardDarkBlue: OnboardColorPageBinding,
    val onboardOrange: OnboardColorPageBinding,
    val onboardGreen: OnboardColorPageBinding,
    val onboardLightBlue: OnboardColorPageBinding,
    val onboardFirstStreak: OnboardFirstStreakBinding,
    val onboardStreakLawsOverlay: OnboardStreakLawsBinding,
    val onboardCategoriesOverlay: OnboardCategoriesBinding,
    val onboardRegisterUserOverlay: OnboardRegisterUserBinding
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        /**
         * Each child binding is handed its own container rather than the screen root. Ids that
         * repeat across containers are therefore looked up per container: back_arrow appears in
         * every colour page, and continue_tutorial_button in both the laws and categories
         * overlays. The FrameLayout cast runs first and throws for any other root type.
         */
        @JvmStatic
        fun bind(view: View) = FragmentOnboardOldBinding(
            view as FrameLayout,
            OnboardCongratsBinding.bind(requireChildViewById(R.id.onboard_congrats_overlay, view)),
            OnboardColorPageBinding.bind(requireChildViewById(R.id.onboard_dark_blue, view)),
            OnboardColorPageBinding.bind(requireChildViewById(R.id.onboard_orange, view)),
            OnboardColorPageBinding.bind(requireChildViewById(R.id.onboard_green, view)),
            OnboardColorPageBinding.bind(requireChildViewById(R.id.onboard_light_blue, view)),
            OnboardFirstStreakBinding.bind(requireChildViewById(R.id.onboard_first_streak, view)),
            OnboardStreakLawsBinding.bind(requireChildViewById(R.id.onboard_streak_laws_overlay, view)),
            OnboardCategoriesBinding.bind(requireChildViewById(R.id.onboard_categories_overlay, view)),
            OnboardRegisterUserBinding.bind(requireChildViewById(R.id.onboard_register_user_overlay, view))
        )
    }
}
