/*
 * Binds the stack editing screen. It holds the name field, the stack background, the back, update,
 * cancel and delete buttons, a delete confirmation overlay with its confirm button, and ten colour
 * views. bind finds each view by id under the root, and the colour views arrive as one list built
 * from colorIds.
 */
package com.obrafen.mercury.databinding

import android.view.View
import android.widget.EditText
import androidx.viewbinding.ViewBinding
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById

class ReworkFragmentStackManipulationBinding(
    private val rootView: View,
    val newStackName: EditText,
    val stackBackground: View,
    val backArrow: View,
    val updateButton: View,
    val cancelButton: View,
    val overlayConfirmation: View,
    val deleteButton: View,
    val confirmDeleteButton: View,
    colors: List<View>
) : ViewBinding {
    /**
     * colors must hold at least ten views, or construction throws IndexOutOfBoundsException. Entry
     * i becomes color i, so colors[3] is color3.
     */
    val color0 = colors[0]
    val color1 = colors[1]
    val color2 = colors[2]
    val color3 = colors[3]
    val color4 = colors[4]
    val color5 = colors[5]
    val color6 = colors[6]
    val color7 = colors[7]
    val color8 = colors[8]
    val color9 = colors[9]

    override fun getRoot() = rootView

    companion object {
        /**
         * This order decides which view each colour property gets, because map keeps it: the
         * fourth id, R.id.color3, fills colors[3].
         */
        private val colorIds = intArrayOf(R.id.color0, R.id.color1, R.id.color2, R.id.color3, R.id.color4,
            R.id.color5, R.id.color6, R.id.color7, R.id.color8, R.id.color9)

        @JvmStatic
        fun bind(view: View) = ReworkFragmentStackManipulationBinding(view, requireChildViewById(R.id.new_stack_name, view),
            requireChildViewById(R.id.stack_background, view), requireChildViewById(R.id.back_arrow, view),
            requireChildViewById(R.id.update_button, view), requireChildViewById(R.id.cancel_button, view),
            requireChildViewById(R.id.overlay_confirmation, view), requireChildViewById(R.id.delete_button, view),
            requireChildViewById(R.id.confirm_delete_button, view), colorIds.map { requireChildViewById(it, view) })
    }
}
