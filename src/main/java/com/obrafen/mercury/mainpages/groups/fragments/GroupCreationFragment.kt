/*
 * Builds the group creation form: a name and description, a privacy field, an image button and an
 * exit confirmation overlay. onViewCreated binds the view model to the layout binding, then
 * attaches text watchers and click listeners, most of them built from this fragment and its
 * binding. It then starts a collector that runs while the view is started. The public groupName,
 * groupDescription, groupImage and selectedStreakCount fields can be reached by any object given
 * this fragment. exitToGroups clears the shared model and then leaves for the groups screen.
 * isFormValid gates the form on all three fields.
 */
package com.obrafen.mercury.mainpages.groups.fragments

import android.content.res.ColorStateList
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.obrafen.mercury.mainpages.groups.viewmodels.GroupStreaksViewModel
import com.iamstreaking.streaking.R
import dagger.hilt.android.AndroidEntryPoint
import j8.ColorResolver
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import state.PostEditingState
import images.ImageManager
import o8.StreaksBinding
import network.NetworkMonitor
import t8.ExitClickListener
import r9.BaseBindingFragment
import y8.GroupCreationCollector
import y8.GroupDescriptionWatcher
import y8.GroupNameWatcher
import y8.InfoClickListener
import y8.NewStreakAction
import y8.PrivacyWatcher
import y8.RefreshAction
import a5.AddPhotoClickListener
import a5.BackClickListener
import a5.DismissOverlayClickListener
import a5.ManageClickListener
import a5.UpgradeClickListener
import r8.DismissClickListener
import r8.NextClickListener

@AndroidEntryPoint(BaseBindingFragment::class)
class GroupCreationFragment : Hilt_GroupCreationFragment<StreaksBinding>(
    StreaksBinding::bind,
    R.layout.fragment_group_creation
) {
    @Inject lateinit var state: PostEditingState
    @Inject lateinit var imageManager: ImageManager
    @Inject lateinit var networking: NetworkMonitor

    val viewModel: GroupStreaksViewModel by viewModels()
    /**
     * Holds -1 until a count is written, so anything collecting this flow sees -1 first.
     */
    val selectedStreakCount = MutableStateFlow(-1)

    var groupName = ""
    var groupDescription = ""
    var groupImage: String? = null

    companion object {
        const val MIN_REQUIRED_STREAKS = 0

        /**
         * Selected chips get white text on primary blue. Others get dark text on a gray read from
         * a theme attribute rather than a color resource. ColorStateList.valueOf applies the one
         * tint to every view state. Only the view is read, not the fragment.
         */
        fun applyChipStyle(
            fragment: GroupCreationFragment,
            view: TextView,
            isSelected: Boolean,
        ) {
            val textColor: Int
            val backgroundColor: Int

            if (isSelected) {
                textColor = ColorResolver.getColor(R.color.white, view)
                backgroundColor = ColorResolver.getColor(R.color.primary_blue, view)
            } else {
                textColor = ColorResolver.getColor(R.color.neutral_dark_ocean, view)
                backgroundColor = ColorResolver.getAttrColor(R.attr.neutral_light_gray, view)
            }
            view.setTextColor(textColor)
            view.backgroundTintList = ColorStateList.valueOf(backgroundColor)
        }
    }

    override fun onViewCreated(view: View) {
        // The fragment's lifecycleScope is passed here, not viewLifecycleOwner's, so work launched
        // with it lasts until the fragment is destroyed, not just its view.
        viewModel.bind(binding, lifecycleScope)
        viewModel.onRefresh = RefreshAction(this)
        viewModel.onNewStreakClick = NewStreakAction(this)

        binding.groupDescription.apply {
            // setRawInputType changes the keyboard type without changing how the text is
            // transformed, and the Done action closes the keyboard instead of adding a line.
            setImeOptions(EditorInfo.IME_ACTION_DONE)
            setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
        }


        binding.groupName.addTextChangedListener(GroupNameWatcher(binding, this))
        binding.groupDescription.addTextChangedListener(GroupDescriptionWatcher(binding, this))
        // The privacy field also has a click listener, and isFormValid compares its text with the
        // literal "Privacy".
        binding.privacyBox.addTextChangedListener(PrivacyWatcher(binding, this))

        binding.privacyBox.setOnClickListener(UpgradeClickListener(this, 4))
        binding.infoButton.setOnClickListener(ManageClickListener(binding, 4))
        binding.dismissOverlay.setOnClickListener(InfoClickListener(binding, 0))
        binding.recommendedStreaksInfoOverlay.setOnClickListener(AddPhotoClickListener(binding, 4))
        binding.cancelButton.setOnClickListener(BackClickListener(binding, 1))
        binding.nextButton.setOnClickListener(NextClickListener(this, 6, binding))
        binding.groupImage.setOnClickListener(DismissClickListener(this, 4, binding))

        val overlay = binding.exitGroupCreationOverlay
        overlay.messageText.text = "If you exit, your group won't be saved."
        overlay.continueButton.text = "Continue Creating Group"
        overlay.exitButton.setOnClickListener(ExitClickListener(this, 1))
        overlay.continueButton.setOnClickListener(DismissOverlayClickListener(overlay, 5))

        // launchWhenStarted suspends the collector while the view is below STARTED and cancels it
        // when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(GroupCreationCollector(binding, this, null))
    }

    /**
     * The selected streaks are emptied and the shared model is reset before navigating, so a later
     * visit does not show this draft.
     */
    fun exitToGroups() {
        val shared = viewModel.model
        shared.selectedStreaks.value = emptyList()
        shared.reset()

        findNavController().navigate(
            R.id.graph_go_to_groups,
            null
        )
    }
    /**
     * For example, name "Runners", description "Weekly runs" and privacy text "Public" give true.
     * If the description is empty, or the privacy text is still "Privacy", the result is false.
     */
    fun isFormValid(): Boolean {
        return binding.groupName.text.isNotEmpty() &&
                binding.groupDescription.text.isNotEmpty() &&
                binding.privacyBox.text.toString() != "Privacy"
    }
    override fun onResume() {
        super.onResume()
        // On every resume the selection is set to NO_POSITION (-1), so no item stays marked when
        // the user returns.
        state.selection.value = RecyclerView.NO_POSITION
    }
}
