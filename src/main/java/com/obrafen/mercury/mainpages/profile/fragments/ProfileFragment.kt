/*
 * Shows a user's profile screen. It loads the profile for the navigation argument id and hands the
 * view binding to four view models that fill the posts, streaks and subscription views. It also
 * routes their navigation, message and visibility callbacks to the nav controller and the layout.
 * The shared PostEditingState's userProfile flow drives the follow button and counters.
 * subscribedFlag holds the local follow toggle, so the follower count can change before the
 * profile does. An id of -1, or the signed-in user's own id, counts as the user's own profile.
 */
package com.obrafen.mercury.mainpages.profile.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import state.PostEditingState

import com.obrafen.mercury.data.database.classes.UserProfile
import com.obrafen.mercury.databinding.ReworkFragmentProfileBinding
import com.obrafen.mercury.mainpages.profile.viewmodels.MySubscriptionsViewModel
import com.obrafen.mercury.mainpages.profile.viewmodels.ProfilePostViewModel
import com.obrafen.mercury.mainpages.profile.viewmodels.ProfileStreakViewModel
import com.obrafen.mercury.mainpages.profile.viewmodels.SubscriptionsToMeViewModel
import com.iamstreaking.streaking.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import kotlinx.coroutines.launch

import images.ImageManager
import network.NetworkMonitor
import theming.setColor
import viewutils.hide
import viewutils.show

@AndroidEntryPoint(BaseFragment::class)
class ProfileFragment : Hilt_ProfileFragment<ReworkFragmentProfileBinding>(ReworkFragmentProfileBinding::bind, R.layout.rework_fragment_profile) {
	private val args by navArgs<ProfileFragmentArgs>()
	private val postViewModel: ProfilePostViewModel by viewModels()
	private val streakViewModel: ProfileStreakViewModel by viewModels()
	private val subscribedViewModel: SubscriptionsToMeViewModel by viewModels()
	private val followingViewModel: MySubscriptionsViewModel by viewModels()
	@Inject lateinit var state: PostEditingState
	@Inject lateinit var imageManager: ImageManager
	@Inject lateinit var networking: NetworkMonitor
	private lateinit var previousLabel: TextView
	/**
	 * Local follow state, reset from profile.subscribed on each emission and flipped by each tap
	 * on followText; updateFollowButton compares it with profile.subscribed to shift the follower
	 * count by one.
	 */
	private var subscribedFlag = false
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		val id = args.id
		viewLifecycleScope.launch {
			postViewModel.loadProfile(id)
		}
		viewLifecycleScope.launchWhenCreated {
			// Each emitted profile installs a new click listener, replacing the previous one, so a
			// tap always works with the latest profile.
			state.userProfile.collect { profile ->
				binding.followText.setOnClickListener {
					subscribedFlag = !subscribedFlag
					// The toggled flag goes in as isSubscribed, so the label, colour and count
					// change at once without waiting for a new profile.
					updateFollowButton(this@ProfileFragment, binding, subscribedFlag, profile, args.id)
				}
			}
		}
		
		postViewModel.bind(binding, viewLifecycleScope)
		streakViewModel.bind(binding, viewLifecycleScope)
		subscribedViewModel.bind(binding, viewLifecycleScope)
		followingViewModel.bind(binding, viewLifecycleScope)
		previousLabel = binding.postsLabel
		with(binding) {
			postsLabel.setOnClickListener { switchTab(postsLabel) }
			streaksLabel.setOnClickListener { switchTab(streaksLabel) }
			backButton.setOnClickListener { findNavController().popBackStack() }
			editText.setOnClickListener {
				findNavController().navigate(ProfileFragmentDirections.actionProfileFragmentToCustomiseBottomSheetDialogFragment())
			}
		}
		// The report overlay is only wired when an id was passed; confirming just hides it and
		// leaves the screen, while cancelling only hides it.
		if (args.id != -1) {
			val overlay = binding.blockUserConfirmationOverlay
			overlay.confirmButton.setOnClickListener {
				overlay.root.visibility = View.GONE
				findNavController().popBackStack()
			}
			overlay.cancelButton.setOnClickListener {
				binding.blockUserConfirmationOverlay.root.visibility = View.GONE
			}
			binding.reportIcon.setOnClickListener {
				binding.blockUserConfirmationOverlay.root.visibility = View.VISIBLE
			}
		}
		// The view models only expose callbacks, so navigation, toasts and the fullscreen and
		// load-more visibility all run here against this fragment's nav controller and binding.
		postViewModel.onNavigate = { findNavController().navigate(it) }
		postViewModel.onMessage = { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
		postViewModel.postAdapter.onOpenProfile = { userId ->
			findNavController().navigate(ProfileFragmentDirections.actionGlobalProfileFragment(userId))
		}
		postViewModel.onOpenFullscreen = { binding.fullscreenRecentPostRecyclerView.visibility = View.VISIBLE }
		postViewModel.onCloseFullscreen = { binding.fullscreenRecentPostRecyclerView.visibility = View.GONE }
		postViewModel.postAdapter.onNavigate = { findNavController().navigate(it) }
		postViewModel.onShowLoadMore = { binding.loadMoreButton.visibility = View.VISIBLE }
		postViewModel.onHideLoadMore = { binding.loadMoreButton.visibility = View.GONE }
		streakViewModel.onNavigate = { findNavController().navigate(it) }
		subscribedViewModel.onOpenProfile = { userId ->
			findNavController().navigate(ProfileFragmentDirections.actionGlobalProfileFragment(userId))
		}
		followingViewModel.onOpenProfile = { userId ->
			findNavController().navigate(ProfileFragmentDirections.actionGlobalProfileFragment(userId))
		}
		
		with(binding) {
			viewLifecycleScope.launchWhenCreated {
				state.userProfile.collect { profile ->
					subscribedFlag = profile.subscribed
					numberFollowingText.text = profile.following.toString()
					updateFollowButton(this@ProfileFragment, this@with, profile.subscribed, profile, args.id)
				}
			}
			// Following counters are only shown on the user's own profile
			numberFollowingText.visibility = if (args.id != state.me.value.id && args.id != -1) View.GONE else View.VISIBLE
			followingText.visibility = if (args.id != state.me.value.id && args.id != -1) View.GONE else View.VISIBLE
		}
	}
	
	fun switchTab(view: TextView) {
		previousLabel.setColor(R.attr.text_unselected_old)
		// Remembered so the next switch can recolor this label back to unselected.
		previousLabel = view
		view.setColor(R.attr.text_selected_old)
		// Move the selection indicator under the chosen label
		ConstraintSet().apply {
			clone(binding.filterLayout)
			clear(binding.selected.id, ConstraintSet.START)
			clear(binding.selected.id, ConstraintSet.END)
			// Pins the indicator's start and end to the chosen label's edges with a margin of 7
			// each, so it spans the label's width.
			connect(binding.selected.id, ConstraintSet.START, view.id, ConstraintSet.START, 7)
			connect(binding.selected.id, ConstraintSet.END, view.id, ConstraintSet.END, 7)
		}.applyTo(binding.filterLayout)
		
		with(binding) {
			// Both lists are hidden first; a view that matches neither label leaves both hidden.
			recentPostRecyclerView.visibility = View.GONE
			sharedStreaksRecyclerView.visibility = View.GONE
			
			when (view) {
				postsLabel -> recentPostRecyclerView.visibility = View.VISIBLE
				streaksLabel -> sharedStreaksRecyclerView.visibility = View.VISIBLE
			}
		}
	}
	
	override fun onResume() {
		super.onResume()
		viewLifecycleScope.launchWhenCreated {
			// Worked case: id -1 or the signed-in user's id hides follow and report and shows edit
			// and verify; any other id does the reverse.
			val isOwnProfile = args.id == -1 || args.id == state.me.value.id
			with(binding) {
				listOf(followText, reportIcon).forEach { view ->
					view.visibility = if (isOwnProfile) View.GONE else View.VISIBLE
				}
				listOf(editText, verifyButton, verifyStatus).forEach { view ->
					view.visibility = if (isOwnProfile) View.VISIBLE else View.GONE
				}
			}
		}
	}
	
	override fun onDestroyView() {
		super.onDestroyView()
		// Entries may be null and are skipped; each non-null player is released with the view.
		postViewModel.players.forEach { it?.release() }
		
		// The shared state outlives this view, so a placeholder with id -1, zero counts and an
		// empty post list replaces the viewed profile.
		state.userProfile.value = UserProfile(-1, false, 0, "", "", "", emptyList(), false, 0, 0)
	}
	
	companion object Updater {
		/**
		 * isSubscribed sets the label and colour, while the follower count reads the fragment's
		 * flag.
		 */
		fun updateFollowButton(fragment: ProfileFragment, binding: ReworkFragmentProfileBinding, isSubscribed: Boolean, profile: UserProfile, profileOf: Int) {
			binding.apply {
				followText.text = if (isSubscribed) "following" else "follow"
				// Adjust the loaded follower count by a local follow/unfollow not yet in the profile
				val followersCount = (if (fragment.subscribedFlag && !profile.subscribed) 1 else if (!fragment.subscribedFlag && profile.subscribed) -1 else 0) + profile.followers
				numberFollowersText.text = followersCount.toString()
				
				if (isSubscribed) {
					// profileOf is passed through unchanged to the background's show or hide call,
					// together with the label colour change.
					usableBackground.show(profileOf)
					followText.setColor(R.attr.primary_white)
				} else {
					usableBackground.hide(profileOf)
					followText.setColor(R.attr.main_ui_color)
				}
			}
		}
	}
}
