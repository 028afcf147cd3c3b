/*
 * Shows an overlay for choosing the tags of one existing streak, found by the streakId navigation
 * argument through the injected StreakDataModel. onViewCreated ties TagViewModel to the layout,
 * filters by each of the streak's tags and marks their ids selected. onPause resets the view
 * model's selection and tag list, reloads it and clears the shared PostEditingState load state.
 * onResume adds the streak's tag ids back.
 */
package com.obrafen.mercury.mainpages.streaking.fragments

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.obrafen.mercury.mainpages.feed.viewmodels.TagViewModel
import r9.BaseBindingFragment
import datamodel.StreakDataModel
import ui.TagEditFragmentArgs
import com.obrafen.mercury.databinding.OverlayTagYourStreakBinding
import state.PostEditingState
import com.iamstreaking.streaking.R
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseBindingFragment::class)
class TagEditFragment : Hilt_TagEditFragment<OverlayTagYourStreakBinding>(
    OverlayTagYourStreakBinding::bind,
    R.layout.overlay_tag_your_streak
) {

    override fun onPause() {
        super.onPause()

        // Pausing drops the selection and tag list, so returning to this screen starts from a
        // fresh load with only the streak's own tags picked again in onResume.
        tagViewModel.model.selectedIds.clear()
        tagViewModel.model.tagList.clear()
        tagViewModel.model.clear()

        // The load is launched in lifecycleScope and not awaited, so onPause returns before the
        // tag list is refilled.
        lifecycleScope.launch { tagViewModel.model.load() }

        state.loadState.value = ""
    }

    override fun onResume() {
        super.onResume()
        // The streak is fetched again on every resume rather than reused from onViewCreated, and
        // its tag ids are converted with toInt to match the ids kept in selectedIds.
        tagViewModel.model.selectedIds.addAll(streakDataModel.getStreak(navArgs.streakId).tags.map { it.id.toInt() })
    }

    val tagViewModel by viewModels<TagViewModel>()
    @Inject
    lateinit var state: PostEditingState
    private val navArgs by navArgs<TagEditFragmentArgs>()
    @Inject
    lateinit var streakDataModel: StreakDataModel

    override fun onViewCreated(view: View) {
        // Setup runs first so the view model is bound to this layout and scope before the streak's
        // tags are filtered and selected below.
        tagViewModel.setup(binding, lifecycleScope)

        val streak = streakDataModel.getStreak(navArgs.streakId)
        binding.apply {
            streak.tags.forEach { tag ->
                tagViewModel.searchHandler.filterTags(tag)
            }
            tagViewModel.model.selectedIds.addAll(streak.tags.map { it.id.toInt() })
            // The overlay layout is reused for editing, so the next label reads Save and the
            // cancel button is hidden.
            nextLabel.text = "Save"
            cancelButton.visibility = View.GONE
            backArrow.setOnClickListener {}
            nextBubble.setOnClickListener {}
            searchField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {}

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {}

            })
        }
    }

}
