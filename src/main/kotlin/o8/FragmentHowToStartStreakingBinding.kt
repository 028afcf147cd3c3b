/*
 * Holds a ConstraintLayout root and its back arrow, both supplied by the caller; no lookup happens
 * here.
 */
package o8

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

class FragmentHowToStartStreakingBinding(private val rootView: ConstraintLayout, val backArrow: View) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
