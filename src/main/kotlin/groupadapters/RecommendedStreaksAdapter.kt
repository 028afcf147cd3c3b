/*
 * Text rows of recommended streaks. A tap or a long press hands the streak itself, not its
 * position, to the matching listener.
 */
package groupadapters

import android.view.View
import com.obrafen.mercury.data.database.classes.GroupStreak
import javax.inject.Inject

/** Rows of recommended streaks: name and goal. */
class RecommendedStreaksAdapter @Inject constructor() : TextRowAdapter() {
    var clickListener: (GroupStreak) -> Unit = {}
    var longClickListener: (GroupStreak) -> Unit = {}
    var dismissListener: (View) -> Unit = {}
    var filterListener: (Int, String, Int, Int, Int) -> Unit = { _, _, _, _, _ -> }

    /**
     * A streak named Run with goal 5 reads "Run 5x".
     */
    override fun text(item: Any?) = (item as GroupStreak).let { "${it.name} ${it.goal}x" }

    /**
     * An item that is not a GroupStreak fails this cast.
     */
    override fun onRowClick(item: Any?, position: Int) = clickListener(item as GroupStreak)

    override fun onRowLongClick(item: Any?, position: Int) = longClickListener(item as GroupStreak)
}
