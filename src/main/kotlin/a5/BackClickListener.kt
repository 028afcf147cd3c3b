package a5

import android.view.View
import o8.StreaksBinding

class BackClickListener(private val target: Any, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            1 -> (target as StreaksBinding).exitGroupCreationOverlay.root.visibility = View.VISIBLE
        }
    }
}
