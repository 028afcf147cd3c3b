/*
 * Binds the community editing overlay: the description field, the cancel and done buttons, and the
 * group's profile picture and banner images. Each is found by id under the root the caller passes.
 */
package com.obrafen.mercury.databinding

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById

class OverlayEditCommunityBinding(
    private val rootView: View,
    val groupDescription: EditText,
    val cancelButton: View,
    val doneButton: View,
    val groupProfilePicture: ImageView,
    val groupImageBanner: ImageView
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        /**
         * Arguments are positional and take their types from the constructor. The lookups must
         * therefore stay in its parameter order: description, cancel, done, picture, banner.
         */
        @JvmStatic
        fun bind(view: View) = OverlayEditCommunityBinding(
            view, requireChildViewById(R.id.group_description, view), requireChildViewById(R.id.cancel_button, view),
            requireChildViewById(R.id.done_button, view), requireChildViewById(R.id.group_profile_picture, view),
            requireChildViewById(R.id.group_image_banner, view)
        )
    }
}
