/*
 * Runs a multi-step onboarding tutorial inside one fragment layout by switching which of nine
 * overlay views is visible. Each step is a UiState value. showState hides every overlay and
 * reveals the one at that state's ordinal in overlays, and for the four colour steps it also
 * resets the circle and figure to their unselected look. onViewBound picks the first step from the
 * navigation argument and wires the buttons so that each step moves forward or back to another.
 * The last step writes completion flags into the injected PostEditingState and then calls
 * tutorialHost().finishTutorialFlow().
 */
package com.obrafen.mercury.mainpages.profile.fragments

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.navArgs

import com.iamstreaking.streaking.R

import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentOnboardOldBinding
import javax.inject.Inject

import state.PostEditingState

import ui.BaseBindingFragment
import ui.OnboardingFragmentOldArgs

/**
 * Hilt generates Hilt_OnboardingFragmentOld on top of the class named in the annotation, which is
 * why the class extends it with the binding factory and layout id. Field injection of state
 * depends on this.
 */
@AndroidEntryPoint(BaseBindingFragment::class)
class OnboardingFragmentOld :
    Hilt_OnboardingFragmentOld<FragmentOnboardOldBinding>(FragmentOnboardOldBinding::bind, R.layout.fragment_onboard_old) {

    /**
     * Read lazily from the fragment's arguments; only skipIntro is used, and only to choose the
     * first step.
     */
    val args by navArgs<OnboardingFragmentOldArgs>()

    // overlay order matches the UiState ordinals
    val overlays: List<ConstraintLayout>
        get() = listOf(
            binding.onboardCongratsOverlay.root,
            binding.onboardDarkBlue.root,
            binding.onboardOrange.root,
            binding.onboardGreen.root,
            binding.onboardLightBlue.root,
            binding.onboardFirstStreak.root,
            binding.onboardStreakLawsOverlay.root,
            binding.onboardCategoriesOverlay.root,
            binding.onboardRegisterUserOverlay.root,
        )

    /**
     * Injected by Hilt; finishTutorial writes its tutorialVisible and tutorialFinished values.
     * Inside showState this name is shadowed by the UiState parameter, so there it means the step,
     * not this object.
     */
    @Inject lateinit var state: PostEditingState

    companion object {
        const val defaultState = 0
    }

    /**
     * The ordinals index the overlays list. Adding, removing or reordering an entry without
     * changing that list in the same way shows the wrong overlay or throws
     * IndexOutOfBoundsException.
     */
    enum class UiState {
        ONBOARD_INTRO,
        ONBOARD_DARK_BLUE,
        ONBOARD_ORANGE,
        ONBOARD_GREEN,
        ONBOARD_LIGHT_BLUE,
        ONBOARD_FIRST_STREAK,
        ONBOARD_STREAK_LAWS,
        ONBOARD_CATEGORIES,
        ONBOARD_REGISTER_NEW_USER,
    }

    /**
     * Shows the first step, then attaches every click and text listener. The listeners only call
     * showState or finishTutorial. With skipIntro set to true the flow opens at the categories
     * step, and no listener from there leads back to the earlier steps.
     */
    override fun onViewBound(view: View) {

        showState(
            state = if (!args.skipIntro) UiState.ONBOARD_INTRO else UiState.ONBOARD_CATEGORIES,
            binding = binding,
        )

        binding.apply {
            onboardCongratsOverlay.introButton.setOnClickListener {
                showState(UiState.ONBOARD_DARK_BLUE, binding)
            }

            onboardDarkBlue.apply {
                // Fills the circle and swaps the grey figure for the black one before moving on.
                // showState hides these changes at once, and showState(ONBOARD_DARK_BLUE) undoes
                // them if the user comes back with the orange step's back arrow.
                blackCircle.setOnClickListener {
                    blueCircleBackground.isVisible = true
                    streakermanGrey.isVisible = false
                    streakermanBlack.isVisible = true
                    showState(UiState.ONBOARD_ORANGE, binding)
                }
                backArrow.setOnClickListener { showState(UiState.ONBOARD_INTRO, binding) }
            }

            onboardOrange.apply {
                // Same pattern as the dark blue step, moving forward to green.
                blackCircle.setOnClickListener {
                    orangeCircleBackground.isVisible = true
                    streakermanGrey.isVisible = false
                    streakermanBlack.isVisible = true
                    showState(UiState.ONBOARD_GREEN, binding)
                }
                backArrow.setOnClickListener { showState(UiState.ONBOARD_DARK_BLUE, binding) }
            }

            onboardGreen.apply {
                blackCircle.setOnClickListener {
                    greenCircleBackground.isVisible = true
                    streakermanGrey.isVisible = false
                    streakermanBlack.isVisible = true
                    showState(UiState.ONBOARD_LIGHT_BLUE, binding)
                }
                backArrow.setOnClickListener { showState(UiState.ONBOARD_ORANGE, binding) }
            }

            onboardLightBlue.apply {
                // Here blueCircleBackground refers to the light blue overlay's own view, not the
                // dark blue one, because of the apply receiver.
                blackCircle.setOnClickListener {
                    blueCircleBackground.isVisible = true
                    streakermanGrey.isVisible = false
                    streakermanBlack.isVisible = true
                    showState(UiState.ONBOARD_FIRST_STREAK, binding)
                }
                backArrow.setOnClickListener { showState(UiState.ONBOARD_GREEN, binding) }
            }

            onboardFirstStreak.apply {
                // Skip and create lead to the same next step; both listeners only change the
                // visible overlay.
                skip.setOnClickListener { showState(UiState.ONBOARD_STREAK_LAWS, binding) }
                createStreakButton.setOnClickListener { showState(UiState.ONBOARD_STREAK_LAWS, binding) }
            }

            onboardStreakLawsOverlay.continueTutorialButton.setOnClickListener {
                showState(UiState.ONBOARD_CATEGORIES, binding)
            }

            onboardCategoriesOverlay.apply {
                // Runs after every edit. The continue button is enabled only while the text holds
                // a non-whitespace character, so "  " leaves it disabled. Its state before the
                // first edit comes from the layout, and the typed name is not read anywhere in
                // this class.
                categoryNamingEdit.doAfterTextChanged {
                    binding.onboardCategoriesOverlay.continueTutorialButton.isEnabled = !it.isNullOrBlank()
                }
                continueTutorialButton.setOnClickListener {
                    showState(UiState.ONBOARD_REGISTER_NEW_USER, binding)
                }
            }

            // This skip button is the only listener that ends the tutorial.
            onboardRegisterUserOverlay.skipTutorialButton.setOnClickListener { finishTutorial() }
        }
    }

    /**
     * Clears the visible flag and sets the finished flag before handing control to the tutorial
     * host.
     */
    fun finishTutorial() {
        state.tutorialVisible.value = false
        state.tutorialFinished.value = true
        tutorialHost().finishTutorialFlow()
    }

    /**
     * The binding argument is used only to reach the colour steps' child views. overlays reads the
     * fragment's own binding property and builds a new list on each access, so each branch builds
     * it twice.
     */
    fun showState(
        state: UiState,
        binding: FragmentOnboardOldBinding,
    ) {
        // Every branch first hides all overlays, so exactly one is visible afterwards whatever the
        // previous step was. For example, ONBOARD_ORANGE has ordinal 2, so overlays[2],
        // binding.onboardOrange.root, is the one shown.
        when (state) {
            UiState.ONBOARD_INTRO -> {
                for (overlay in overlays) overlay.visibility = View.GONE
                overlays[UiState.ONBOARD_INTRO.ordinal].visibility = View.VISIBLE
            }
            UiState.ONBOARD_DARK_BLUE -> {
                for (overlay in overlays) overlay.visibility = View.GONE
                overlays[UiState.ONBOARD_DARK_BLUE.ordinal].visibility = View.VISIBLE

                // Entering a colour step always resets it to its unselected look, so a step left
                // through its circle looks fresh when reached again.
                binding.onboardDarkBlue.apply {
                    // disabledCircle
                    blueCircleBackground.visibility = View.GONE
                    streakermanGrey.visibility = View.VISIBLE
                    streakermanBlack.visibility = View.GONE
                }
            }
            UiState.ONBOARD_ORANGE -> {
                for (overlay in overlays) overlay.visibility = View.GONE
                overlays[UiState.ONBOARD_ORANGE.ordinal].visibility = View.VISIBLE

                binding.onboardOrange.apply {
                    // disabledCircle
                    orangeCircleBackground.visibility = View.GONE
                    streakermanGrey.visibility = View.VISIBLE
                    streakermanBlack.visibility = View.GONE
                }
            }
            UiState.ONBOARD_GREEN -> {
                for (overlay in overlays) overlay.visibility = View.GONE
                overlays[UiState.ONBOARD_GREEN.ordinal].visibility = View.VISIBLE

                binding.onboardGreen.apply {
                    // disabledCircle
                    greenCircleBackground.visibility = View.GONE
                    streakermanGrey.visibility = View.VISIBLE
                    streakermanBlack.visibility = View.GONE
                }
            }
            UiState.ONBOARD_LIGHT_BLUE -> {
                for (overlay in overlays) overlay.visibility = View.GONE
                overlays[UiState.ONBOARD_LIGHT_BLUE.ordinal].visibility = View.VISIBLE

                binding.onboardLightBlue.apply {
                    // disabled circle
                    blueCircleBackground.visibility = View.GONE
                    streakermanGrey.visibility = View.VISIBLE
                    streakermanBlack.visibility = View.GONE
                }
            }
            // The last four steps need no reset; they only switch the visible overlay.
            UiState.ONBOARD_FIRST_STREAK -> {
                for (overlay in overlays) overlay.visibility = View.GONE
                overlays[UiState.ONBOARD_FIRST_STREAK.ordinal].visibility = View.VISIBLE
            }
            UiState.ONBOARD_STREAK_LAWS -> {
                for (overlay in overlays) overlay.visibility = View.GONE
                overlays[UiState.ONBOARD_STREAK_LAWS.ordinal].visibility = View.VISIBLE
            }
            UiState.ONBOARD_CATEGORIES -> {
                for (overlay in overlays) overlay.visibility = View.GONE
                overlays[UiState.ONBOARD_CATEGORIES.ordinal].visibility = View.VISIBLE
            }
            UiState.ONBOARD_REGISTER_NEW_USER -> {
                for (overlay in overlays) overlay.visibility = View.GONE
                overlays[UiState.ONBOARD_REGISTER_NEW_USER.ordinal].visibility = View.VISIBLE
            }
        }
    }

}
