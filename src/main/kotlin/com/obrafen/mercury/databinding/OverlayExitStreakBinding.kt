/*
 * Binds the exit-streak overlay's exit and keep-editing buttons, each found by id under the given
 * root.
 */
package com.obrafen.mercury.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById

class OverlayExitStreakBinding(private val rootView: View) : ViewBinding {
    /**
     * Both lookups run in the constructor, in declaration order, as soon as the binding is built.
     */
    val exitButton: View = requireChildViewById(R.id.exit_button, rootView)
    val keepEditingButton: View = requireChildViewById(R.id.keep_editing_button, rootView)

    override fun getRoot() = rootView
}
