package l9

import android.view.View
import o8.CollaborativeBinding

class ToggleClickListener(private val target: Any, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            // delete: turns removing members on or off, which the remove button shows
            1 -> with((target as CollaborativeBinding).membersLayout.removeButton) {
                visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        }
    }
}
