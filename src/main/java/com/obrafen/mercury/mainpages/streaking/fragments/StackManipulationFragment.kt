/*
 * Lets the user rename, recolor or delete one stack, chosen by the stackId navigation argument.
 * onViewCreated loads the stack from stackDataModel, fills the name field and background, and
 * copies the stack's type into selectedType before wiring the buttons. Each color button writes
 * its index into selectedType and redraws the buttons through refreshColorButtons. Update saves
 * the edited name with selectedType. Delete first shows a confirmation overlay, and only its
 * confirm button removes the stack. Back, update and confirmed delete all go to the stacking hub.
 */
package com.obrafen.mercury.mainpages.streaking.fragments

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obrafen.mercury.base.BaseFragment
import com.obrafen.mercury.data.database.classes.Stack
import com.obrafen.mercury.databinding.ReworkFragmentStackManipulationBinding
import com.obrafen.mercury.mainpages.streaking.StackDataModel
import datamodel.StreakDataModel
import com.obrafen.mercury.util.StackColors
import com.obrafen.mercury.mainpages.streaking.StackManipulationFragmentArgs
import com.iamstreaking.streaking.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class StackManipulationFragment : Hilt_StackManipulationFragment<ReworkFragmentStackManipulationBinding>(
    ReworkFragmentStackManipulationBinding::bind,
    R.layout.rework_fragment_stack_manipulation
) {
    val viewModel: StackManipulationFragmentArgs by navArgs()
    @Inject
    lateinit var streakDataModel: StreakDataModel
    @Inject
    lateinit var stackDataModel: StackDataModel
    var stack: Stack? = null
    var selectedType = 0

    override fun onStart() {
        super.onStart()
        setUpScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        stack = stackDataModel.getStack(viewModel.stackId)
        binding.newStackName.setText(stack?.name)
        // The stack must exist for the given id, because the non-null assertions here and in the
        // listeners throw otherwise.
        StackColors.applyBackground(stack!!.type, binding.stackBackground)
        // Starting from the stored type makes refreshColorButtons highlight the current color, and
        // an update with no color tap keeps the type unchanged.
        selectedType = stack!!.type

        refreshColorButtons()

        binding.backArrow.setOnClickListener {
            startTransitionFrom(findNavController(), R.id.action_stackManipulationFragment_to_stackingHubFragment)
        }

        binding.updateButton.setOnClickListener{
            stackDataModel.updateStack(stack!!.id, binding.newStackName.text.toString(), selectedType)

            startTransitionFrom(findNavController(), R.id.action_stackManipulationFragment_to_stackingHubFragment)
        }

        binding.cancelButton.setOnClickListener {
            // Cancel only hides the overlay, so the stack stays untouched.
            binding.overlayConfirmation.visibility = View.GONE
        }

        binding.deleteButton.setOnClickListener {
            // Removal waits for confirmDeleteButton, which is reachable only once this overlay is
            // visible.
            binding.overlayConfirmation.visibility = View.VISIBLE
        }

        binding.confirmDeleteButton.setOnClickListener {
            stackDataModel.removeStack(stack!!.id)

            startTransitionFrom(findNavController(), R.id.action_stackManipulationFragment_to_stackingHubFragment)
        }

        // A button's position is the type it saves, so tapping color3 sets selectedType to 3.
        for ((index, button) in getColorViews().withIndex()) {
            button.setOnClickListener {
                selectedType = index
                refreshColorButtons()
            }
        }
    }

    // Highlights the color button of the selected type and resets all others
    fun refreshColorButtons() {
        for ((index, button) in getColorViews().withIndex()) {
            val color = StackColors.colorFor(index)

            // With selectedType 2, only color2 gets the selected style, and the other nine are
            // reset with their own index's color.
            if (index == selectedType) {
                StackColors.select(button, color)
            }

            else {
                StackColors.deselect(color, button)
            }
        }
    }

    /**
     * The order of this list defines the index-to-type mapping used by both loops, so reordering
     * it changes which type each button stores.
     */
    fun getColorViews(): List<View> {
        return listOf(
            binding.color0, binding.color1, binding.color2, binding.color3, binding.color4,
            binding.color5, binding.color6, binding.color7, binding.color8, binding.color9,
        )
    }
}
