package groupadapters

import adapters.AdapterState
import androidx.recyclerview.widget.RecyclerView
import com.obrafen.mercury.data.database.classes.GroupStreak
import com.obrafen.mercury.data.database.classes.NewGroupStreak
import javax.inject.Inject
import streakmodels.StreaksModel

/**
 * The streaks of a group being created, recommended ones and drafts, with a last "New streak" row.
 * A tap opens a streak (or a blank one) in the editor, a long press hands the streak on, and the list
 * asks for a refresh when it is shown.
 */
class StreaksAdapter @Inject constructor(private val model: StreaksModel) : TextRowAdapter() {
    var newStreakListener: (NewGroupStreak) -> Unit = {}
    var refreshListener: () -> Unit = {}
    var swipeListener: (AdapterState) -> Unit = {}

    override fun getItemCount() = items.size + 1

    override fun text(item: Any?) = when (item) {
        is GroupStreak -> item.name
        is NewGroupStreak -> item.name
        else -> "New streak"
    }

    override fun onRowClick(item: Any?, position: Int) = newStreakListener(
        when (item) {
            is GroupStreak -> NewGroupStreak(item.name, item.frequency, item.goal)
            is NewGroupStreak -> item
            else -> NewGroupStreak()
        }
    )

    override fun onRowLongClick(item: Any?, position: Int) {
        if (item is AdapterState) swipeListener(item)
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.isActivated = items.getOrNull(position) in model.selectedStreaks.value
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) = refreshListener()
}
