/*
 * Binds the search screen: a SearchView, separate result lists for users and groups with their
 * labels, a selected view and a back arrow. The type is declared as a BindingHolder. bind casts
 * the root to ConstraintLayout, so a layout with another root type throws ClassCastException. Each
 * child is looked up by id under that root.
 */
package com.obrafen.mercury.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById
import ui.BindingHolder

class FragmentSearchBinding(
    private val rootView: ConstraintLayout,
    val backArrow: View,
    val searchBar: SearchView,
    val selected: View,
    val usersLabel: TextView,
    val groupsLabel: TextView,
    val userRecycler: RecyclerView,
    val groupRecycler: RecyclerView
) : BindingHolder {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentSearchBinding(view as ConstraintLayout, requireChildViewById(R.id.back_arrow, view),
            requireChildViewById(R.id.search_bar, view), requireChildViewById(R.id.selected, view),
            requireChildViewById(R.id.users_label, view), requireChildViewById(R.id.groups_label, view),
            requireChildViewById(R.id.user_recycler, view), requireChildViewById(R.id.group_recycler, view))
    }
}
