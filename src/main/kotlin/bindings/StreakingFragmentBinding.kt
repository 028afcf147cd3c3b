/*
 * A binding with three streak lists: daily, weekly and monthly.
 */
package bindings

import androidx.recyclerview.widget.RecyclerView
import ui.BindingHolder

interface StreakingFragmentBinding : BindingHolder {
    val streakDailyList: RecyclerView
    val streakWeeklyList: RecyclerView
    val streakMonthlyList: RecyclerView
}
