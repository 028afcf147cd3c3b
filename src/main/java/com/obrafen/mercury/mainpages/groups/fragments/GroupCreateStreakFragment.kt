/*
 * Shows a form for a group streak and pre-fills it from a streak whose name matches the navigation
 * argument. The source is the new-streak list when args.isExistingStreak is set. Otherwise it is
 * the recommended group streaks, with the match copied into a NewGroupStreak so both paths give
 * one type. The chosen frequency lives in selectedFrequency, which click listeners write and a
 * coroutine mirrors into the selected state of the three labels. Text watchers receive the
 * fragment and binding, and updateSaveButton styles the save button from hasStreakName.
 */
package com.obrafen.mercury.mainpages.groups.fragments

import android.content.res.ColorStateList
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obrafen.mercury.data.database.classes.NewGroupStreak
import com.obrafen.mercury.data.database.classes.StreakFilterType
import com.iamstreaking.streaking.R
import dagger.hilt.android.AndroidEntryPoint
import j8.ViewThemeUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import state.PostEditingState
import o8.OverlayAdoptableStreakBinding
import network.NetworkMonitor
import groupmodels.RecommendedStreaksModel
import y8.BaseBindingFragment
import y8.GroupCreateStreakFragmentArgs
import y8.StreakNameTextWatcher
import y8.TimesPerDayTextWatcher
import streakmodels.StreaksModel

@AndroidEntryPoint(BaseBindingFragment::class)
class GroupCreateStreakFragment : Hilt_GroupCreateStreakFragment<OverlayAdoptableStreakBinding>(
    OverlayBindingFactory,
    R.layout.overlay_adoptable_streak
) {

    @Inject
    lateinit var networking: NetworkMonitor
    @Inject
    lateinit var groupStreakInterface: StreaksModel
    @Inject
    lateinit var groupStreaksDataModel: RecommendedStreaksModel
    @Inject
    lateinit var state: PostEditingState

    val args: GroupCreateStreakFragmentArgs by navArgs()
    /**
     * Set to true only when a matching streak pre-fills the form; nothing here sets it back to
     * false.
     */
    val hasExistingStreak = MutableStateFlow(false)
    /**
     * Starts at DAILY, so with no pre-filled streak the daily label is the one shown as selected.
     */
    val selectedFrequency = MutableStateFlow(StreakFilterType.DAILY)

    override fun onViewCreated(view: View) {
        val viewBinding = viewBinding()

        // Pre-fill the form from a streak with the given name, if one exists
        val existingStreak = if (args.isExistingStreak) {
            // find returns the first streak with an equal name, so with duplicate names the
            // earliest wins; no match gives null and leaves the form empty.
            groupStreakInterface.newStreaks.value.find { it.name == args.streakName }
        } else {
            groupStreaksDataModel.groupStreaks.value
                .find { it.name == args.streakName }
                ?.let { groupStreak ->
                    NewGroupStreak(
                        name = groupStreak.name,
                        frequency = groupStreak.frequency,
                        goal = groupStreak.goal
                    )
                }
        }

        if (existingStreak != null) {
            hasExistingStreak.value = true
            viewBinding.streakName.setText(existingStreak.name)

            // Maps the stored frequency number to a filter type; any value outside 0 to 2, for
            // example 5, falls back to DAILY.
            val frequencyType = when(existingStreak.frequency) {
                0 -> StreakFilterType.DAILY
                1 -> StreakFilterType.WEEKLY
                2 -> StreakFilterType.MONTHLY
                else -> StreakFilterType.DAILY
            }
            selectedFrequency.value = frequencyType
            // goal is written as decimal text, so a goal of 3 shows as "3".
            viewBinding.timesPerDay.setText(existingStreak.goal.toString())

            // Runs after setText, so hasStreakName sees the pre-filled name; an empty stored name
            // still gets the grey style.
            updateSaveButton(
                viewBinding.saveButton,
                hasText = hasStreakName()
            )
        }

        viewBinding().run {
            streakName.imeOptions = EditorInfo.IME_ACTION_DONE
            // Paired with IME_ACTION_DONE above so the name field is plain text input with a Done
            // action.
            streakName.setRawInputType(InputType.TYPE_CLASS_TEXT)

            cancelButton.setOnClickListener { findNavController().popBackStack() }
            dailyLabel.setOnClickListener {
                selectedFrequency.value = StreakFilterType.DAILY
            }

            weeklyLabel.setOnClickListener {
                selectedFrequency.value = StreakFilterType.WEEKLY
            }
            monthlyLabel.setOnClickListener {
                selectedFrequency.value = StreakFilterType.MONTHLY
            }

            // Both watchers receive the fragment and this binding, so they can reach its public
            // members such as updateSaveButton and hasStreakName.
            streakName.addTextChangedListener(
                StreakNameTextWatcher(
                    this@GroupCreateStreakFragment,
                    this
                )
            )
            timesPerDay.addTextChangedListener(
                TimesPerDayTextWatcher(
                    this@GroupCreateStreakFragment,
                    this
                )
            )

            // Only pops the back stack through the root view's nav controller.
            saveButton.setOnClickListener {
                Navigation.findNavController(this.root).popBackStack()
            }
        }

        val binding = viewBinding()
        // A StateFlow hands its current value to a new collector first, so the labels match the
        // initial or pre-filled frequency at once; each value selects exactly one label.
        scope().launch {
            // Keeps the frequency labels in sync with the selected frequency
            selectedFrequency.collect { frequency ->
                binding.dailyLabel.isSelected = frequency == StreakFilterType.DAILY
                binding.weeklyLabel.isSelected = frequency == StreakFilterType.WEEKLY
                binding.monthlyLabel.isSelected = frequency == StreakFilterType.MONTHLY
            }
        }
    }


    /**
     * Blue background with the white tint attribute when hasText is true, otherwise grey
     * background with the low-importance attribute.
     */
    fun updateSaveButton(button: TextView, hasText: Boolean) {
        if (hasText) {
            ViewThemeUtils.setTintAttr(button, R.attr.visual_rework_white)
            button.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(), R.color.primary_blue)
            )
        } else {
            ViewThemeUtils.setTintAttr(button, R.attr.low_importance)
            button.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(), R.color.neutral_gray)
            )
        }
    }

    /**
     * Any character counts, so a name made only of spaces still returns true.
     */
    fun hasStreakName(): Boolean {
        return viewBinding().streakName.text.isNotEmpty()
    }

    companion object {
        /**
         * Index 0 is the value the frequency mapping above turns into DAILY.
         */
        const val DEFAULT_FREQUENCY_INDEX = 0
    }
}
