/*
 * Wraps a layout whose only bound view is its root, the group list.
 */
package com.obrafen.mercury.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ui.BindingHolder

class GroupsBinding(val groupRecycler: RecyclerView) : BindingHolder {
    override fun getRoot() = groupRecycler

    companion object {
        /**
         * Throws ClassCastException when given a view that is not a RecyclerView.
         */
        @JvmStatic
        fun bind(view: View) = GroupsBinding(view as RecyclerView)
    }
}
