/*
 * Picks the click's action by n: 0 closes a PostEditingFragment, 1 opens a PostFragment's streak
 * picker, and other values do nothing.
 */
package ui

import android.view.View
import com.obrafen.mercury.mainpages.feed.fragments.PostEditingFragment
import com.obrafen.mercury.mainpages.feed.fragments.PostFragment

class TermsClickListener(private val target: Any, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            0 -> (target as PostEditingFragment).close()
            1 -> (target as PostFragment).showStreakPicker()
        }
    }
}
