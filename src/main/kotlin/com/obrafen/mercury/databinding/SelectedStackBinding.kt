/*
 * Binds a selected-stack view: its selected marker and its remove button, each looked up by id
 * under the root when the binding is constructed.
 */
package com.obrafen.mercury.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById

class SelectedStackBinding(private val rootView: View) : ViewBinding {
    val selected: View = requireChildViewById(R.id.selected, rootView)
    val removeButton: View = requireChildViewById(R.id.remove_button, rootView)

    override fun getRoot() = rootView
}
