/*
 * A screen for creating a streak: it gathers a name, a category, a daily, weekly or monthly
 * filter, an optional stack and a public toggle, and keeps the save button's colours in step with
 * whether the input is valid. onViewCreated wires click and text listeners that either write into
 * two MutableStateFlows (filter type and selected stack) or call validateInput directly. onResume
 * applies tier-based styling, hands the binding to the three view models, and starts collectors on
 * those flows that restyle the filter buttons, show or hide the selected-stack chip and
 * revalidate. validateInput stores its latest message in validationError, which the save button's
 * toast reads.
 */
package com.obrafen.mercury.mainpages.streaking.fragments

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obrafen.mercury.data.database.classes.Me
import com.obrafen.mercury.data.database.classes.Stack
import com.obrafen.mercury.data.database.classes.StreakFilterType
import com.obrafen.mercury.databinding.FragmentStreakCreationBinding
import com.obrafen.mercury.mainpages.onboarding.TemplateViewModel
import com.obrafen.mercury.mainpages.streaking.viewmodels.CategoryViewModel
import com.obrafen.mercury.mainpages.streaking.viewmodels.StackListViewModel
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.iamstreaking.streaking.R
import dagger.hilt.android.AndroidEntryPoint
import drafts.StreakDraft
import extensions.getColorFromAttr
import extensions.getColorFromRes
import extensions.setTextColorFromAttr
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import network.NetworkMonitor
import state.PostEditingState
import managers.SettingsRepository
import datamodel.StreakDataModel
import templates.TemplateAdapterHolder

@AndroidEntryPoint(BaseBindingFragment::class)
class StreakCreationFragment : Hilt_StreakCreationFragment<FragmentStreakCreationBinding>(
    FragmentStreakCreationBinding::bind, R.layout.fragment_streak_creation) {

    /**
     * viewModels() scopes these three to this fragment, so they outlive configuration changes but
     * not the fragment itself.
     */
    private val categoryViewModel: CategoryViewModel by viewModels()
    private val templateViewModel: TemplateViewModel by viewModels()
    private val stackListViewModel: StackListViewModel by viewModels()

    /**
     * state.me.value is cast to Me in onResume, in onViewCreated and in the folder click handler,
     * so any other value there throws ClassCastException.
     */
    @Inject
    lateinit var state: PostEditingState

    @Inject
    lateinit var networking: NetworkMonitor

    @Inject
    lateinit var streakDataModel: StreakDataModel

    @Inject
    lateinit var templateAdapter: TemplateAdapterHolder

    @Inject
    lateinit var settingsRepository: SettingsRepository

    /**
     * isFirstLaunch decides whether the cancel button or the back arrow is shown.
     */
    private val navArgs: StreakCreationFragmentArgs by navArgs()

    private var isEditing: Boolean = false
    private val draftStreak = StreakDraft(null, StreakFilterType.DAILY, true)
    /**
     * Starts at DAILY and is written only by the three filter buttons; StateFlow drops a value
     * equal to the current one, so tapping the active button triggers no collector.
     */
    private val filterTypeState = MutableStateFlow(StreakFilterType.DAILY)
    /**
     * Stack.nullStack() serves as the "no stack" value, and the chip collector in onResume
     * compares against a fresh nullStack() with ==, so hiding the chip depends on Stack's
     * equality.
     */
    private val selectedStackState = MutableStateFlow(Stack.nullStack())
    /**
     * Holds the message from the last failing validateInput call; the initial text matches the
     * empty-name case.
     */
    private var validationError: String = "Must input a streak name"

    companion object {
        /**
         * A paymentTier equal to this counts as the free tier, and any other value counts as paid.
         */
        private const val DEFAULT_TIER = 0
    }

    /**
     * Runs on every resume, so tier styling is reapplied from the current value of state.me each
     * time.
     */
    override fun onResume() {
        super.onResume()

        val b = binding
        b.selectedStack.selected.visibility = View.GONE
        b.categoryRecycler.layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
        // A StateFlow hands its current value to a new collector, so this also draws the initial
        // selection once the coroutine runs.
        viewScope.launch {
            filterTypeState.collect { updateFilterButtons() }
        }

        // Draws the buttons right away instead of waiting for the collector coroutine to start.
        updateFilterButtons()
        b.cancelButton.visibility = if (navArgs.isFirstLaunch) View.GONE else View.VISIBLE
        b.backArrow.visibility = if (navArgs.isFirstLaunch) View.VISIBLE else View.GONE
        val userTier = (state.me.value as Me).paymentTier
        val isPaidTier = userTier != DEFAULT_TIER

        b.apply {
            if (isPaidTier) {
                selectFolderButton.setBackgroundResource(R.drawable.pill_1dp_bordered_blue)
                selectFolderIcon.visibility = View.VISIBLE
                selectFolderLockIcon.visibility = View.GONE
                selectFolderIcon.backgroundTintList =
                    ColorStateList.valueOf(getColorFromAttr(R.attr.primary_dark_blue, selectFolderIcon))
                selectFolderText.setTextColorFromAttr(R.attr.primary_dark_blue)
                lockIcon.visibility = View.INVISIBLE
                timesPerLabel.setTextColorFromAttr(R.attr.main_ui_color)
            } else {
                // Free tier: folder selection and repeat count are locked
                selectFolderButton.setBackgroundResource(R.drawable.pill_gray)
                selectFolderIcon.visibility = View.GONE
                selectFolderLockIcon.visibility = View.VISIBLE
                selectFolderText.setTextColor(getColorFromRes(R.color.n500, selectFolderText))
                lockIcon.visibility = View.VISIBLE
                timesPerLabel.setTextColor(getColorFromRes(R.color.n400, timesPerLabel))
            }
        }

        // The view models get the binding and viewScope only after the tier styling above has been
        // applied.
        stackListViewModel.setup(binding, viewScope)
        templateViewModel.setup(binding.streakTemplatesOverlay, viewScope)
        categoryViewModel.setup(binding, viewScope)

        // Captures the binding of this resume so the collector below writes to those views.
        val current = binding
        viewScope.launchWhenStarted {
            selectedStackState.collect { stack ->
                current.selectedStack.selected.visibility =
                    if (stack == Stack.nullStack()) View.GONE else View.VISIBLE
            }
        }
        // validateInput does not read the filter, but calling it here re-applies the save button
        // styling after each filter change.
        viewScope.launchWhenStarted {
            filterTypeState.collect { validateInput() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding

        // One InputMethodManager serves both editor-action listeners below.
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Any editor action on the count field hides the keyboard.
        b.timesPerCount.setOnEditorActionListener { _, _, _ ->
            imm.hideSoftInputFromWindow(b.timesPerCount.windowToken, 0)
            false // not consumed, so the default editor action still runs
        }

        b.streakName.setOnEditorActionListener { _, _, _ ->
            imm.hideSoftInputFromWindow(b.streakName.windowToken, 0)
            false
        }

        // Focuses the field on click and revalidates, which refreshes the save button.
        b.timesPerCount.setOnClickListener {
            b.timesPerCount.requestFocus()
            validateInput()
        }
        b.streakName.setOnClickListener { b.streakName.requestFocus() }
        // Multi-line entry with sentence capitalisation
        b.streakName.setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE)

        b.backArrow.setOnClickListener { requireActivity().onBackPressed() }
        b.cancelButton.setOnClickListener { showExitStreakOverlay() }

        b.dailyButton.setOnClickListener { filterTypeState.value = StreakFilterType.DAILY }
        b.weeklyButton.setOnClickListener { filterTypeState.value = StreakFilterType.WEEKLY }
        b.monthlyButton.setOnClickListener { filterTypeState.value = StreakFilterType.MONTHLY }
        b.setReminderButton.setOnClickListener { validateInput() }
        val userTier = (state.me.value as Me).paymentTier
        val isPaidTier = userTier != DEFAULT_TIER
        // Free-tier users can't focus the count field, so they can't type a count.
        b.timesPerCount.isFocusable = isPaidTier

        // The tier is read again at click time instead of reusing isPaidTier, so the check follows
        // the current value of state.me.
        b.selectFolderButton.setOnClickListener {
            if ((state.me.value as Me).paymentTier != DEFAULT_TIER) {
                b.stackSelectionOverlay.root.visibility = View.VISIBLE
            }
        }
        // Resetting to the sentinel makes the collector in onResume hide the chip.
        b.selectedStack.removeButton.setOnClickListener { selectedStackState.value = Stack.nullStack() }
        b.publicToggle.setOnCheckedChangeListener { _, isChecked ->
            b.publicLabel.isSelected = isChecked
        }

        b.suggestedStreaksButton.setOnClickListener {
            b.streakTemplatesOverlay.root.visibility = View.VISIBLE
        }

        // validateInput has just set validationError, so an invalid form shows a toast with the
        // reason that matches the save button's grey style.
        b.saveButton.setOnClickListener {
            if (!validateInput()) {
                Toast.makeText(requireContext(), validationError, Toast.LENGTH_SHORT).show()
            }
        }

        // Only afterTextChanged acts, revalidating after each edit to the name.
        b.streakName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) = Unit

            override fun afterTextChanged(s: Editable?) {
                validateInput()
            }
        })

        // Picking a category can change the outcome of validateInput, so the save button is
        // restyled.
        categoryViewModel.onCategorySelected = {
            validateInput()
        }

        // The back arrow, the skip button and picking a template each hide the overlay; the
        // create-custom button is hidden on this screen.
        templateViewModel.also {
            val templateUi = binding.streakTemplatesOverlay
            templateUi.backArrow.setOnClickListener {
                templateUi.root.visibility = View.GONE
            }

            templateUi.skipButton.setOnClickListener {
                binding.streakTemplatesOverlay.root.visibility = View.GONE
            }
            templateUi.skipButton.visibility = View.VISIBLE
            templateUi.backArrow.visibility = View.VISIBLE
            templateUi.createCustomButton.visibility = View.GONE

            it.onStreakSelected = {
                binding.streakTemplatesOverlay.root.visibility = View.GONE
            }
        }

        stackListViewModel.also {
            val activeStackUi = binding.stackSelectionOverlay
            activeStackUi.closeIcon.setOnClickListener {
                binding.stackSelectionOverlay.root.visibility = View.GONE
            }
            activeStackUi.clearButton.setOnClickListener {
                selectedStackState.value = Stack.nullStack()
            }

            // A selected stack goes into selectedStackState, which makes the chip visible; the
            // overlay stays open until closeIcon is tapped.
            it.onStackSelected = { stack ->
                selectedStackState.value = stack
            }
        }
    }

    /**
     * Listeners are set again each time the overlay opens; exit pops the navigation stack, and
     * keep-editing only hides the overlay.
     */
    private fun showExitStreakOverlay() {
        val overlay = binding.exitStreakOverlay
        overlay.root.visibility = View.VISIBLE

        overlay.exitButton.setOnClickListener {
            findNavController().navigateUp()
        }

        overlay.keepEditingButton.setOnClickListener {
            overlay.root.visibility = View.GONE
        }
    }

    /**
     * The name is checked before the category, so only the first failure is reported. Example:
     * name "Read" with no category selected gives false, sets validationError to "Must select a
     * category" and greys the save button. In both cases the method restyles the button as well as
     * returning the result.
     */
    private fun validateInput(): Boolean {
        val b = binding
        var isValid = true

        if (b.streakName.text.isEmpty()) {
            validationError = "Must input a streak name"
            isValid = false
        } else if (categoryViewModel.categories.selectedCategories().isEmpty()) {
            validationError = "Must select a category"
            isValid = false
        }

        b.saveButton.apply {
            // The text colour is set inside each branch as a side effect, and the branch's last
            // expression is the background tint.
            val color = if (isValid) {
                setTextColor(getColorFromRes(R.color.white, this))
                getColorFromRes(R.color.primary_blue, this)
            } else {
                setTextColor(getColorFromRes(R.color.neutral_dark_ocean, this))
                getColorFromAttr(R.attr.neutral_light_gray, this)
            }
            backgroundTintList = ColorStateList.valueOf(color)
        }
        return isValid
    }

    /**
     * All three buttons are first reset to the grey style, then only the active one is
     * highlighted, so exactly one button looks selected.
     */
    private fun updateFilterButtons() {
        val b = binding
        listOf(b.dailyButton, b.weeklyButton, b.monthlyButton).forEach {
            it.setTextColor(getColorFromRes(R.color.n200, it))
            it.setBackgroundResource(R.drawable.rectangle_8dp_corners_2dp_bordered_gray)
        }

        // DAILY and any other filter value fall through to the daily button.
        val activeView = when (filterTypeState.value) {
            StreakFilterType.WEEKLY -> binding.weeklyButton
            StreakFilterType.MONTHLY -> binding.monthlyButton
            else -> binding.dailyButton
        }

        activeView.apply {
            setTextColorFromAttr(R.attr.b900)
            setBackgroundResource(R.drawable.rectangle_8dp_corners_2dp_bordered_dark_blue)
        }
    }
}
