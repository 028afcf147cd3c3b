/*
 * Binds each Streak in the adapter's items to an item_streak row: its name, a lastPeriod total
 * over timesPer label and a matching completion circle, with row taps going to listener or, when
 * that is null, to onStreakClick.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.iamstreaking.streaking.R
import com.obrafen.mercury.data.database.classes.streaks.Streak
import com.obrafen.mercury.views.StreakCompletionCircle
import javax.inject.Inject

/** Rows of streaks: name, progress in the current period and its circle. */
open class StreakAdapter @Inject constructor() : BaseAdapter() {
    var listener: ((Streak) -> Unit)? = null
    /**
     * Reads and writes listener itself, so setting either name sets the same callback.
     */
    var clickListener by ::listener
    var onStreakClick: (Streak) -> Unit = {}
    var onCompleteClick: (Streak) -> Unit = {}
    var onUncompleteClick: (Streak) -> Unit = {}
    var onEditClick: (Streak) -> Unit = {}
    var onDeleteClick: (Streak) -> Unit = {}
    var onShareClick: (Streak) -> Unit = {}
    var onArchiveClick: (Streak) -> Unit = {}
    var onReorder: (List<Streak>) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_streak, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Every item must be a Streak, or this cast throws.
        val streak = items[position] as Streak
        with(holder.itemView) {
            findViewById<TextView>(R.id.streak_name).text = streak.name
            // A lastPeriod total of 2 with timesPer 3 shows "2/3".
            findViewById<TextView>(R.id.streak_progress).text = "${streak.lastPeriod.total}/${streak.timesPer}"
            findViewById<StreakCompletionCircle>(R.id.completion_circle).apply {
                drawData.currentValue = streak.lastPeriod.total.toFloat()
                drawData.goal = streak.timesPer.toFloat()
                // Asks for a redraw so the circle shows the values just set.
                invalidate()
            }
            // invoke returns Unit, never null, so onStreakClick runs only while listener is null.
            setOnClickListener { listener?.invoke(streak) ?: onStreakClick(streak) }
        }
    }
}
