/*
 * Binds the block-user confirmation overlay, whose confirm and cancel buttons are looked up by id
 * under the given root.
 */
package com.obrafen.mercury.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById

class OverlayBlockUserBinding(private val rootView: View, val confirmButton: View, val cancelButton: View) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        /**
         * The profile binding calls this with its nested overlay view, so these ids resolve inside
         * that overlay.
         */
        @JvmStatic
        fun bind(view: View) = OverlayBlockUserBinding(view, requireChildViewById(R.id.confirm_button, view), requireChildViewById(R.id.cancel_button, view))
    }
}
