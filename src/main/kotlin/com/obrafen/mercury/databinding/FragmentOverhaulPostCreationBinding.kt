/*
 * Binds the post creation screen, exposing only its root and one action button looked up by id.
 */
package com.obrafen.mercury.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById

class FragmentOverhaulPostCreationBinding(private val rootView: View, val actionButton: View) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentOverhaulPostCreationBinding(view, requireChildViewById(R.id.action_button, view))
    }
}
