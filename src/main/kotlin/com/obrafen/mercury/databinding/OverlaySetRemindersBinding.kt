/*
 * Holds the views of the reminder-setting overlay, all passed in by the caller. These are: a
 * bubble and a text for each weekday from Monday to Sunday; the daily, weekly and monthly
 * frequency labels; the first, fifteenth and last day labels; the time text; the set label; the
 * scroll layout; the selection marker; and the back and delete buttons.
 */
package com.obrafen.mercury.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

class OverlaySetRemindersBinding(
    private val rootView: ConstraintLayout,
    val backArrow: View,
    currentReminder: TextView,
    val dailyLabel: TextView,
    val deleteReminderButton: View,
    dragDownLine: View,
    val fifteenthBubble: View,
    val fifteenthLabel: TextView,
    val firstBubble: View,
    val firstLabel: TextView,
    frequencyBubble: View,
    val fridayBubble: View,
    val fridayText: TextView,
    val lastBubble: View,
    val lastLabel: TextView,
    val mondayBubble: View,
    val mondayText: TextView,
    val monthlyLabel: TextView,
    val saturdayBubble: View,
    val saturdayText: TextView,
    val scrollLayout: ConstraintLayout,
    val selected: View,
    setBubble: View,
    val setLabel: TextView,
    val sundayBubble: View,
    val sundayText: TextView,
    val thursdayBubble: View,
    val thursdayText: TextView,
    timeBubble: View,
    val timeText: TextView,
    val tuesdayBubble: View,
    val tuesdayText: TextView,
    val wednesdayBubble: View,
    val wednesdayText: TextView,
    val weeklyLabel: TextView
) : ViewBinding {
    /**
     * Returns the root typed as ConstraintLayout. It is a separate view from scrollLayout, which
     * is also a ConstraintLayout.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
