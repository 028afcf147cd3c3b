package l9

import android.view.View
import o8.CollaborativeBinding

class ActionClickListener(private val target: Any, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            // add: shows the list to add from
            1 -> (target as CollaborativeBinding).recyclerView.visibility = View.VISIBLE
        }
    }
}
