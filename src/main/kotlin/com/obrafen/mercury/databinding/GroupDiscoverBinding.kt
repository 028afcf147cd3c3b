/*
 * Wraps a layout whose root is itself the groups list, so the list and the root are the same view.
 */
package com.obrafen.mercury.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ui.BindingHolder

class GroupDiscoverBinding(val groupsRecyclerView: RecyclerView) : BindingHolder {
    override fun getRoot() = groupsRecyclerView

    companion object {
        /**
         * The cast throws ClassCastException if the view is not a RecyclerView.
         */
        @JvmStatic
        fun bind(view: View) = GroupDiscoverBinding(view as RecyclerView)
    }
}
