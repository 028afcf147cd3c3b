/*
 * Binds the stack selection overlay: the close icon, the clear button and the stack list. Each is
 * looked up by id under the root when the binding is constructed.
 */
package com.obrafen.mercury.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById

class OverlayStackSelectionBinding(private val rootView: View) : ViewBinding {
    val closeIcon: View = requireChildViewById(R.id.close_icon, rootView)
    val clearButton: View = requireChildViewById(R.id.clear_button, rootView)
    /**
     * Typed as RecyclerView, so callers can set an adapter without a cast.
     */
    val stackRecycler: RecyclerView = requireChildViewById(R.id.stack_recycler, rootView)

    override fun getRoot() = rootView
}
