/*
 * Holds the adoptable streak overlay's views as given: the name and times-per fields, daily,
 * weekly and monthly labels with their frequency bubble, and the save and cancel buttons;
 * scrollLayout is a second ConstraintLayout under the root.
 */
package o8

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

class OverlayAdoptableStreakBinding(
    private val rootView: ConstraintLayout,
    val cancelButton: ImageView,
    val dailyLabel: TextView,
    val frequencyBubble: View,
    val monthlyLabel: TextView,
    val saveButton: TextView,
    val scrollLayout: ConstraintLayout,
    val selected: View,
    val streakBackground: View,
    val streakName: EditText,
    val timesPerDay: EditText,
    val timesPerLabel: TextView,
    val topBreaker: View,
    val weeklyLabel: TextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
