/*
 * Binds the broken-streaks overlay: a constraint-layout root holding the broken streak list and
 * its dismiss and retry buttons.
 */
package com.obrafen.mercury.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById

class OverlayBrokenStreaksBinding(
    private val rootView: ConstraintLayout,
    val brokenStreakList: RecyclerView,
    val dismissButton: View,
    val retryButton: View
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * The root is cast to ConstraintLayout first, so a view of another type throws
         * ClassCastException before any lookup runs. Each child is then found by id under that
         * root.
         */
        @JvmStatic
        fun bind(view: View) = OverlayBrokenStreaksBinding(view as ConstraintLayout, requireChildViewById(R.id.broken_streak_list, view),
            requireChildViewById(R.id.dismiss_button, view), requireChildViewById(R.id.retry_button, view))
    }
}
