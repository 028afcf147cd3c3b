/*
 * For StreakAlarmPickerFragment, marks the tapped bubble selected with the dark blue bordered
 * background and resets every other bubble, then stores the tapped bubble's position in the
 * fragment.
 */
package bubbles

import android.view.View
import android.widget.TextView
import com.iamstreaking.streaking.R
import com.obrafen.mercury.mainpages.streaking.fragments.StreakAlarmPickerFragment

/** A tapped day or date bubble becomes the only one picked: a weekday sets spareIndex, a date monthlyIndex. */
class BubbleClickListener(
    private val list: List<Pair<View, TextView>>,
    private val pair: Pair<View, TextView>,
    private val target: Any,
    private val n: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any n other than 3 ignores the tap.
        when (n) {
            3 -> with(target as StreakAlarmPickerFragment) {
                for (bubble in list) {
                    // Pairs compare by both views, so only the tapped bubble matches.
                    bubble.first.isSelected = bubble == pair
                    bubble.first.setBackgroundResource(
                        if (bubble == pair) R.drawable.rectangle_8dp_corners_2dp_bordered_dark_blue else R.drawable.thin_rounded_black_rectangle_bordered
                    )
                }
                // Exactly 3 bubbles count as the monthly choice, which also reruns the monthly
                // periodicity: tapping the second stores monthlyIndex 1.
                if (list.size == 3) {
                    monthlyIndex = list.indexOf(pair)
                    resolveMonthlyPeriodicity()
                } else {
                    spareIndex = list.indexOf(pair)
                }
            }
        }
    }
}
