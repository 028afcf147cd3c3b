/*
 * Template categories are shown as rows; setting opened redraws the whole list with that
 * category's streaks inserted directly after it.
 */
package onboard

import adapters.BaseAdapter
import com.obrafen.mercury.data.database.classes.OnboardTemplate
import com.obrafen.mercury.data.database.classes.TemplateStreak
import javax.inject.Inject

/** Template categories; the opened one lists its streaks under it. */
class TemplateAdapter @Inject constructor() : BaseAdapter() {
    var onItemClick: (OnboardTemplate) -> Unit = {}
    var onItemSelected: (TemplateStreak) -> Unit = {}
    var opened: OnboardTemplate? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Example: items [A, B, C] with opened = B give rows [A, B, B's streaks, C], and with opened
     * null the rows are [A, B, C].
     */
    override val rows get() = items.flatMap { if (it == opened) listOf(it) + opened!!.streaks else listOf(it) }

    /**
     * Streak rows are indented by two spaces. Any row that is not an OnboardTemplate is cast to
     * TemplateStreak.
     */
    override fun label(item: Any?) = if (item is OnboardTemplate) item.name else "  " + (item as TemplateStreak).name

    override fun isSelected(item: Any?) = item == opened

    override fun onRowClick(item: Any?) = if (item is OnboardTemplate) onItemClick(item) else onItemSelected(item as TemplateStreak)
}
