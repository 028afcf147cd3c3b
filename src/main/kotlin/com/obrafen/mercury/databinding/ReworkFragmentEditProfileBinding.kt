/*
 * Binds the profile editing screen. It holds the profile image; a background and an edit field for
 * each of description, username, email, first name and last name; an error message; close and
 * update buttons; and ten colour views. bind looks up every view by id under the given root and
 * passes them to the constructor.
 */
package com.obrafen.mercury.databinding

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById

class ReworkFragmentEditProfileBinding(
    private val rootView: View,
    val profileImage: ImageView,
    val changePhotoBackground: View,
    val closeButton: View,
    val descriptionBackground: View,
    val usernameBackground: View,
    val emailBackground: View,
    val firstNameBackground: View,
    val lastNameBackground: View,
    val descriptionEdit: EditText,
    val usernameEdit: EditText,
    val emailEdit: EditText,
    val firstNameEdit: EditText,
    val lastNameEdit: EditText,
    val profileErrorMessage: TextView,
    val updateButton: View,
    val color0: View, val color1: View, val color2: View, val color3: View, val color4: View,
    val color5: View, val color6: View, val color7: View, val color8: View, val color9: View
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): ReworkFragmentEditProfileBinding {
            // A local generic helper. Each call infers its view type from the constructor
            // parameter it fills, so no casts or type arguments are written.
            fun <T : View> find(id: Int): T = requireChildViewById(id, view)
            // The find calls must keep the constructor's parameter order. Views of the same type
            // compile in any order: swapping the username_edit and email_edit lookups would build
            // without error and bind each field to the other's view.
            return ReworkFragmentEditProfileBinding(view, find(R.id.profile_image), find(R.id.change_photo_background),
                find(R.id.close_button), find(R.id.description_background), find(R.id.username_background),
                find(R.id.email_background), find(R.id.first_name_background), find(R.id.last_name_background),
                find(R.id.description_edit), find(R.id.username_edit), find(R.id.email_edit), find(R.id.first_name_edit),
                find(R.id.last_name_edit), find(R.id.profile_error_message), find(R.id.update_button),
                find(R.id.color0), find(R.id.color1), find(R.id.color2), find(R.id.color3), find(R.id.color4),
                find(R.id.color5), find(R.id.color6), find(R.id.color7), find(R.id.color8), find(R.id.color9))
        }
    }
}
