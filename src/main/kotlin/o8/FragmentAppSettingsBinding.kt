/*
 * Binds the app settings screen from a LinearLayout root, fetching by id the back button, the
 * reset-time label and two switches.
 */
package o8

import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById

/**
 * Both switches are typed CompoundButton, so any checkable widget in the layout fits.
 */
class FragmentAppSettingsBinding(
    private val rootView: LinearLayout,
    val backButton: View,
    val streakResetTimeButton: TextView,
    val adsSwitch: CompoundButton,
    val dailyReminderSwitch: CompoundButton
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * Static for Java callers; a root that isn't a LinearLayout makes the cast throw
         * ClassCastException.
         */
        @JvmStatic
        fun bind(view: View) = FragmentAppSettingsBinding(view as LinearLayout, requireChildViewById(R.id.back_button, view),
            requireChildViewById(R.id.streak_reset_time_button, view), requireChildViewById(R.id.ads_switch, view),
            requireChildViewById(R.id.daily_reminder_switch, view))
    }
}
