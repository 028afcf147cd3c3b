/*
 * Holds the subscription screen's views exactly as the caller passes them: top and bottom
 * backgrounds, the cancel controls, monthly and yearly buttons, and the policy and terms links.
 */
package o8

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

class FragmentSubscriptionBinding(
    private val rootView: ConstraintLayout,
    val bottomBackground: View,
    val cancelAnytime: TextView,
    val cancelButton: ImageView,
    val monthlyButton: TextView,
    val policyButton: TextView,
    val spacer: View,
    val termsButton: TextView,
    val topBackground: View,
    val yearlyButton: TextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
