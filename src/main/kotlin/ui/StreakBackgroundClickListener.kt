/*
 * Opens the streak picker on a PostFragment when n is 1. Any other n ignores the click.
 */
package ui

import android.view.View
import com.obrafen.mercury.mainpages.feed.fragments.PostFragment

class StreakBackgroundClickListener(private val target: Any, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            1 -> (target as PostFragment).showStreakPicker()
        }
    }
}
