/*
 * Sets up the app settings screen. It wires the back and reset-time buttons, turns the stored
 * end-of-day offset into an hour label, starts SettingsLoader as a coroutine, and hooks listeners
 * onto the ads and daily reminder switches. The reminder switch is seeded from PostEditingState
 * before its click listener is attached.
 */
package com.obrafen.mercury.mainpages.menu

import a5.SettingsClickListener
import android.view.View
import c9.AdsSwitchListener
import c9.SettingsBindingFragment
import c9.SettingsLoader
import c9.SwitchTouchListener
import com.iamstreaking.streaking.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import state.PostEditingState
import managers.SettingsRepository
import managers.TimeFormatter
import o8.FragmentAppSettingsBinding
import network.NetworkMonitor
import r8.ReminderSwitchListener
import r8.SettingsToggleListener
import t8.FollowingCollapseListener
import kotlinx.coroutines.launch

@AndroidEntryPoint(SettingsBindingFragment::class)
class AppSettingsFragment: Hilt_AppSettingsFragment<FragmentAppSettingsBinding>(FragmentAppSettingsBinding::bind, R.layout.fragment_app_settings) {

    @Inject lateinit var time: TimeFormatter
    @Inject lateinit var networking: NetworkMonitor
    @Inject lateinit var state: PostEditingState
    @Inject lateinit var settingsRepository: SettingsRepository

    /**
     * Hour of day shown on the reset-time button, in the range 0 to 23. The initial 12 is
     * overwritten in onViewCreated before anything displays it.
     */
    var endOfDayHour: Int = 12
    var pendingOffset: Int = 0

    override fun onViewCreated(view: View) {
        binding.backButton.setOnClickListener(SettingsClickListener(this, 7))
        binding.streakResetTimeButton.setOnClickListener(FollowingCollapseListener(this, 3))

        // Offsets are stored as -24..24; show them as an hour of the day.
        endOfDayHour = when {
            // Both 24 and -24 end up as 0, since -24 + 24 is 0. For example, -3 becomes 21, and 5
            // stays 5.
            state.endOfDay.get().endOfDayOffset == 24 -> 0
            state.endOfDay.get().endOfDayOffset >= 0 -> state.endOfDay.get().endOfDayOffset
            else -> state.endOfDay.get().endOfDayOffset + 24
        }
        // Only the hour is passed, with minute 0.
        binding.streakResetTimeButton.text = time.format(endOfDayHour, 0)

        viewScope().launch(block = SettingsLoader(binding, this, null))

        binding.adsSwitch.run {
            isClickable = false
            setOnTouchListener(SwitchTouchListener())
            setOnClickListener(SettingsToggleListener(this@AppSettingsFragment, 3, binding))
            setOnCheckedChangeListener(AdsSwitchListener(this@AppSettingsFragment, 0))
        }
        val enabled = state.reminders.get()
        binding.dailyReminderSwitch.run {
            isChecked = enabled
            setOnClickListener(ReminderSwitchListener(binding, 3, this@AppSettingsFragment))
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
