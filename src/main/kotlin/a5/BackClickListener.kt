/*
 * A click pops the fragment's back stack when n is 5 or 6, or shows the StreaksBinding
 * exit-group-creation overlay when n is 1; otherwise nothing.
 */
package a5

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import o8.StreaksBinding

class BackClickListener(private val target: Any, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            5, 6 -> (target as Fragment).findNavController().popBackStack()
            1 -> (target as StreaksBinding).exitGroupCreationOverlay.root.visibility = View.VISIBLE
        }
    }
}
