package com.obrafen.mercury.mainpages.onboarding

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import auth.AuthRepository
import com.iamstreaking.streaking.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentOnboardBinding
import datamodel.StreakDataModel
import following.NextClickListener
import images.ImageManager
import javax.inject.Inject
import kotlinx.coroutines.launch
import network.NetworkMonitor
import onboard.BaseBindingFragment
import onboard.LayoutChangeListener
import onboard.OnboardFragmentArgs
import onboard.OnboardingAnimation
import onboard.StreakSelectionHandler
import onboard.UsernameTextWatcher
import social.ContinueClickListener
import social.FollowingClickListener
import state.PostEditingState
import t8.FollowingCollapseListener

/**
 * Hosts the onboarding flow as four overlays stacked in one layout, and showStep keeps exactly one
 * of them visible.
 */
@AndroidEntryPoint(BaseBindingFragment::class)
class OnboardFragment : Hilt_OnboardFragment<FragmentOnboardBinding>(FragmentOnboardBinding::bind, R.layout.fragment_onboard) {
    /**
     * viewModels() scopes this view model to the fragment, so it outlives configuration changes
     * but not the fragment itself.
     */
    val viewModel by viewModels<TemplateViewModel>()

    @Inject lateinit var networkMonitor: NetworkMonitor
    @Inject lateinit var authRepository: AuthRepository
    @Inject lateinit var state: PostEditingState
    @Inject lateinit var streakDataModel: StreakDataModel
    @Inject lateinit var imageManager: ImageManager

    // navigation arguments
    private val args: OnboardFragmentArgs by navArgs()

    companion object {
        const val INITIAL_STEP = 0
    }

    // called when fragment view is created
    override fun onViewCreated(view: View) {
        // jump straight to the notification step when requested
        if (args.shouldSkipIntro) showStep(3)

        // bind view model
        with(viewModel) {
            attach(binding, viewLifecycleScope)
            onStreakSelected = StreakSelectionHandler(this@OnboardFragment)
        }

        // set on click listener on close button
        val closeClick = FollowingCollapseListener(this, 4)
        binding.streakTemplatesOverlay.closeButton.setOnClickListener(closeClick)

        // run the animation once the streak created overlay has been laid out
        if (!ViewCompat.isLaidOut(binding.streakCreatedOverlay.root) || binding.streakCreatedOverlay.root.isLayoutRequested) {
            // Before layout the overlay has no size to animate from, so the animation waits for
            // the layout listener; otherwise it starts immediately.
            binding.streakCreatedOverlay.root.addOnLayoutChangeListener(LayoutChangeListener(this))
        } else {
            viewLifecycleScope.launch(block = OnboardingAnimation(this, null))
        }

        // add click listener to the continue button in notification overlay
        val continueClick = ContinueClickListener(this, 4)
        binding.notificationOverlay.continueButton.setOnClickListener(continueClick)

        // add text change listener to the username field
        with(binding.profileSetupOverlay) {
            username.addTextChangedListener(UsernameTextWatcher(this, this@OnboardFragment))
            nextButton.setOnClickListener(NextClickListener(this@OnboardFragment, 2, this))
            choosePhotoButton.setOnClickListener(FollowingClickListener(this@OnboardFragment, 3, this))
        }
    }

    // return list of all layout groups
    fun getOverlays(): List<ViewGroup> {
        // This order fixes step numbers: 1 templates, 2 streak created, 3 notification, 4 profile
        // setup. Step n maps to index n - 1, so only 1 to 4 are valid; any other value throws
        // IndexOutOfBoundsException after every overlay has already been hidden.
        return listOf(
            binding.streakTemplatesOverlay.root, // categories overlay
            binding.streakCreatedOverlay.root,
            binding.notificationOverlay.root, // notification overlay
            binding.profileSetupOverlay.root, // profile setup overlay
        )
    }

    // show specific page overlay
    fun showStep(step: Int) {
        // hide all overlays
        getOverlays().forEach { it.visibility = View.GONE }

        // show the specified step, steps are numbered from 1
        getOverlays()[step - 1].visibility = View.VISIBLE
    }

    // return true if the username field is filled in on the profile setup step
    fun isUsernameFilled(): Boolean = binding.profileSetupOverlay.username.text.isNotEmpty()

}
