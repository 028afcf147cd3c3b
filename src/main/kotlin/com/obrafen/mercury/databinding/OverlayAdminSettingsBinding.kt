/*
 * Binds the admin settings overlay: the caller's view is the root, and the member list is found by
 * id under it.
 */
package com.obrafen.mercury.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById

class OverlayAdminSettingsBinding(private val rootView: View, val memberRecyclerview: RecyclerView) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        /**
         * Pass the overlay's own root view, because the member list is looked up as a child of the
         * view given here.
         */
        @JvmStatic
        fun bind(view: View) = OverlayAdminSettingsBinding(view, requireChildViewById(R.id.member_recyclerview, view))
    }
}
