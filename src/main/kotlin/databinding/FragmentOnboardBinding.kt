/*
 * Binds the onboarding screen, whose root must be a FrameLayout. Each of the four overlays is
 * bound by its own binding class from the child found under its id, so their inner lookups all run
 * when this bind runs. The class implements BindingHolder and supplies getRoot itself.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById
import ui.BindingHolder

class FragmentOnboardBinding(
    private val rootView: FrameLayout,
    val streakTemplatesOverlay: StreakTemplatesBinding,
    val streakCreatedOverlay: OverlayStreakCreatedBinding,
    val notificationOverlay: OverlayNotificationBinding,
    val profileSetupOverlay: OverlayProfileSetupBinding
) : BindingHolder {
    override fun getRoot() = rootView

    companion object {
        /**
         * Arguments are evaluated left to right, so a root that is not a FrameLayout throws
         * ClassCastException before any overlay is bound.
         */
        @JvmStatic
        fun bind(view: View) = FragmentOnboardBinding(
            view as FrameLayout,
            StreakTemplatesBinding.bind(requireChildViewById(R.id.streak_templates_overlay, view)),
            OverlayStreakCreatedBinding.bind(requireChildViewById(R.id.streak_created_overlay, view)),
            OverlayNotificationBinding.bind(requireChildViewById(R.id.notification_overlay, view)),
            OverlayProfileSetupBinding.bind(requireChildViewById(R.id.profile_setup_overlay, view))
        )
    }
}
