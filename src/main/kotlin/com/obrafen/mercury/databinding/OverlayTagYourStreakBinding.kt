/*
 * Binds the tag-your-streak overlay and exposes it through the shared tag binding. Tag-list code
 * can then drive its toolbar, search field and list, and its empty, error and loading states,
 * while the next, cancel and back controls stay extra to that interface. Lookups run in the
 * constructor, in declaration order.
 */
package com.obrafen.mercury.databinding

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.iamstreaking.streaking.R
import databinding.TagBinding
import h6.ViewBindingUtils.requireChildViewById

class OverlayTagYourStreakBinding(private val rootView: View) : TagBinding {
    override val toolBar = requireChildViewById<Toolbar>(R.id.tool_bar, rootView)
    /**
     * The empty view is not looked up at construction, unlike the others. This wraps a lookup that
     * runs again each time getRoot is called on it.
     */
    override val empty = ViewBinding { requireChildViewById<View>(R.id.empty, rootView) }
    override val error = requireChildViewById<View>(R.id.error, rootView)
    override val loadingIndicator = requireChildViewById<View>(R.id.loading_indicator, rootView)
    override val tagRecycler = requireChildViewById<RecyclerView>(R.id.tag_recycler, rootView)
    override val searchField = requireChildViewById<EditText>(R.id.search_field, rootView)
    val nextLabel = requireChildViewById<TextView>(R.id.next_label, rootView)
    val cancelButton = requireChildViewById<View>(R.id.cancel_button, rootView)
    val backArrow = requireChildViewById<View>(R.id.back_arrow, rootView)
    val nextBubble = requireChildViewById<View>(R.id.next_bubble, rootView)

    override fun getRoot() = rootView

    /**
     * Only forwards to the constructor, which does all the lookups.
     */
    companion object {
        @JvmStatic
        fun bind(view: View) = OverlayTagYourStreakBinding(view)
    }
}
