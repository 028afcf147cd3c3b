package com.obrafen.mercury.mainpages.feed.viewmodels

import adapters.BaseAdapter
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById

/** A tag row, which is also the list's holder of that row. */
class TagTemplateBinding(rootView: View) : BaseAdapter.Holder(rootView), ViewBinding {
    val tagInitials: TextView = requireChildViewById(R.id.tag_initials, rootView)
    val tagTitle: TextView = requireChildViewById(R.id.tag_title, rootView)

    override fun getRoot() = itemView
}
