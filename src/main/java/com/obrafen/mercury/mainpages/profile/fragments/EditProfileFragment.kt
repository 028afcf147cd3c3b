/*
 * Drives the profile-editing screen. It fills the form from the current user held in the injected
 * PostEditingState and lets the user pick one of ten colour swatches, which recolours the two
 * action buttons. On update it checks four fields and, only when all pass, sends normalised values
 * to the view model. Pictures picked in the host activity reach this view through a callback that
 * is set in onStart and replaced with a no-op in onDestroyView. selectedColorIndex links the
 * swatch listeners to the update handler.
 */
package com.obrafen.mercury.mainpages.profile.fragments

import android.view.View
import androidx.fragment.app.viewModels
import base.BindingFragment
import com.obrafen.mercury.databinding.ReworkFragmentEditProfileBinding
import com.obrafen.mercury.mainpages.profile.viewmodels.EditProfileViewModel
import com.iamstreaking.streaking.R
import dagger.hilt.android.AndroidEntryPoint
import images.ImageManager
import javax.inject.Inject
import state.PostEditingState
import java.util.Locale

@AndroidEntryPoint(BindingFragment::class)
class EditProfileFragment : Hilt_EditProfileFragment<ReworkFragmentEditProfileBinding>(
    ReworkFragmentEditProfileBinding::bind,
    R.layout.rework_fragment_edit_profile
) {
    /**
     * Scoped to this fragment; both cancel and edit receive parentFragmentManager.
     */
    private val viewModel by viewModels<EditProfileViewModel>()
    /**
     * Replaced by the user's stored colour in onViewCreated. After that, only swatch clicks change it.
     */
    private var selectedColorIndex = NO_SELECTION

    @Inject lateinit var state: PostEditingState
    @Inject lateinit var imageManager: ImageManager

    override fun onStart() {
        super.onStart()
        // Show the newly picked picture as soon as the host activity delivers it
        requireMainActivity().onImagePicked = { filePath -> imageManager.load(binding.profileImage, filePath) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The activity outlives this screen, so it no longer hands picked pictures to the gone view
        requireMainActivity().onImagePicked = {}
    }

    override fun onViewCreated(view: View) {
        // `state` must be assigned before the view is created.
        val user = state.currentUser.value
        // The stored colour is used directly as a swatch index, both for colorAt and for
        // comparison with positions 0 to 9 in getColorViews.
        selectedColorIndex = user.userColor

        // Tinting and marking happen before any click, so the screen opens showing the stored
        // colour.
        applyColorToButtons(ui.ViewStyles.colorAt(selectedColorIndex))
        highlightSelectedColor()

        imageManager.load(binding.profileImage, user.profilePictureURL)

        // Each of the five field backgrounds gets 16dp corners, converted to pixels for the
        // current screen density.
        ui.ViewStyles.roundCorners(
            units.Dimensions.dpToPx(16, requireContext()),
            1, binding.descriptionBackground
        )
        ui.ViewStyles.roundCorners(
            units.Dimensions.dpToPx(16, requireContext()),
            1, binding.usernameBackground
        )
        ui.ViewStyles.roundCorners(
            units.Dimensions.dpToPx(16, requireContext()),
            1, binding.emailBackground
        )
        ui.ViewStyles.roundCorners(
            units.Dimensions.dpToPx(16, requireContext()),
            1, binding.firstNameBackground
        )
        ui.ViewStyles.roundCorners(
            units.Dimensions.dpToPx(16, requireContext()),
            1, binding.lastNameBackground
        )

        binding.descriptionEdit.setText(user.description)
        binding.usernameEdit.setText(user.username)
        // Names are sent lowercased in edit, so the first letter is titlecased for display: "anna"
        // shows as "Anna". Locale.ROOT keeps the result independent of the device language.
        binding.firstNameEdit.setText(
            user.firstName.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
        )
        binding.lastNameEdit.setText(
            user.lastName.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
        )
        binding.emailEdit.setText(user.login)

        binding.closeButton.setOnClickListener { viewModel.cancel(parentFragmentManager) }

        binding.changePhotoBackground.setOnClickListener { requireMainActivity().openImageGallery() }

        // Each listener captures its own index. Tapping swatch 3 tints the buttons with
        // colorAt(3), marks view 3, unmarks the other nine and records 3 for the update.
        getColorViews().forEachIndexed { i, colorView ->
            colorView.setOnClickListener {
                applyColorToButtons(ui.ViewStyles.colorAt(i))
                getColorViews().forEachIndexed { j, colorView ->
                    val colorTint = ui.ViewStyles.colorAt(j)
                    when {
                        j == i -> {
                            selectedColorIndex = j
                            ui.ViewStyles.markSelected(colorView, colorTint)
                        }

                        else -> ui.ViewStyles.markUnselected(colorTint, colorView)
                    }
                }
            }
        }

        binding.updateButton.setOnClickListener {
            // && stops at the first failing check, so later fields are not validated. Only the
            // description check is handed the error view and message here.
            if (binding.descriptionEdit.validateDescription(
                    binding.profileErrorMessage,
                    requireContext().getString(R.string.login_description_error)
                )
                && binding.usernameEdit.validateUsername(requireContext().resources)
                && binding.firstNameEdit.validateName(requireContext().resources)
                && binding.lastNameEdit.validateName(requireContext().resources)
            ) {
                // The unchanged user is passed along with the new values. Description and names
                // are stripped of leading and trailing characters up to ' ', and names are also
                // lowercased: "  Anna " becomes "anna". The username goes as typed, and the email
                // field is not sent.
                viewModel.edit(
                    user,
                    selectedColorIndex,
                    binding.descriptionEdit
                        .text.toString()
                        .trim { it <= ' ' },
                    binding.usernameEdit.text.toString(),
                    binding.firstNameEdit
                        .text.toString()
                        .lowercase().trim { it <= ' ' },
                    binding.lastNameEdit
                        .text.toString()
                        .lowercase().trim { it <= ' ' },
                    parentFragmentManager,
                )
            }
        }
    }

    /**
     * Runs at view creation and on every swatch tap. The photo button gets only its right corners
     * rounded, and the update button only its bottom corners, both at 30f.
     */
    fun applyColorToButtons(color: Int) {
        ui.ViewStyles.setRoundedBackground(
            binding.changePhotoBackground, R.id.right_rectangle, color,
            rightTopCornerRadius = 30f,
            rightBottomCornerRadius = 30f
        )
        ui.ViewStyles.setRoundedBackground(
            binding.updateButton, R.id.bottom_rectangle, color,
            leftBottomCornerRadius = 30f,
            rightBottomCornerRadius = 30f
        )
    }

    /**
     * Called only at view creation; swatch taps repeat the same marking inline.
     */
    fun highlightSelectedColor() {
        getColorViews().forEachIndexed { i, colorView ->
            val colorTint = ui.ViewStyles.colorAt(i)
            when (i) {
                selectedColorIndex -> ui.ViewStyles.markSelected(colorView, colorTint)
                else -> ui.ViewStyles.markUnselected(colorTint, colorView)
            }
        }
    }

    /**
     * Builds a fresh list on each call. Each view's position in it is the index passed to colorAt.
     */
    fun getColorViews(): List<View> = listOf(
        binding.color0,
        binding.color1,
        binding.color2,
        binding.color3,
        binding.color4,
        binding.color5,
        binding.color6,
        binding.color7,
        binding.color8,
        binding.color9
    )

    companion object {
        // Same value as the first swatch's position.
        const val NO_SELECTION = 0
    }
}
