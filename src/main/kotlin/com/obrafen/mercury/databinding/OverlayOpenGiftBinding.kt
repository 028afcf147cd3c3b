/*
 * Binds the open-gift overlay: a constraint-layout root and the open button found under it.
 */
package com.obrafen.mercury.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById

class OverlayOpenGiftBinding(private val rootView: ConstraintLayout, val openButton: View) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * The root is cast first, so a view that is not a ConstraintLayout throws
         * ClassCastException before the button lookup.
         */
        @JvmStatic
        fun bind(view: View) = OverlayOpenGiftBinding(view as ConstraintLayout, requireChildViewById(R.id.open_button, view))
    }
}
