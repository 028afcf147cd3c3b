/*
 * Wraps a layout whose root is itself the searched-groups list.
 */
package com.obrafen.mercury.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ui.BindingHolder

class SearchResultsBinding(val searchedGroupsRecycler: RecyclerView) : BindingHolder {
    override fun getRoot() = searchedGroupsRecycler

    companion object {
        /**
         * Throws ClassCastException if the view is not a RecyclerView.
         */
        @JvmStatic
        fun bind(view: View) = SearchResultsBinding(view as RecyclerView)
    }
}
