/*
 * For n = 4 the click goes to a PolicyClickListener on target as a Fragment; other values do
 * nothing.
 */
package onboarding

import android.view.View
import androidx.fragment.app.Fragment
import clicks.PolicyClickListener

class ContinueClickListener(private val target: Any, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            4 -> PolicyClickListener(target as Fragment).onClick(v)
        }
    }
}
