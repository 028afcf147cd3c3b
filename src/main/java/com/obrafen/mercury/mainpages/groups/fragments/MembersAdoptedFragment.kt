/*
 * Shows one recommended streak, chosen by the selected streak id in PostEditingState, along with
 * the community members who adopted it. onViewCreated finds that streak in the injected
 * RecommendedStreaksModel and fills the streak card with its name, goal text, adopter count and up
 * to six adopter avatars. It then attaches the card and back-button click handlers. Last, it hands
 * the binding to GroupMembersAdoptedViewModel and sets that view model's onMemberSelected.
 */
package com.obrafen.mercury.mainpages.groups.fragments

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.obrafen.mercury.databinding.FragmentAdoptedGroupStreakMembersBinding
import com.obrafen.mercury.mainpages.groups.viewmodels.GroupMembersAdoptedViewModel
import com.iamstreaking.streaking.R
import dagger.hilt.android.AndroidEntryPoint
import images.ImageManager
import javax.inject.Inject
import kotlin.math.min
import groupmodels.RecommendedStreaksModel
import network.NetworkMonitor
import state.PostEditingState
import streaks.StreakClickListener
import r9.BaseBindingFragment
import ui.MemberSelectListener

@AndroidEntryPoint(BaseBindingFragment::class)
class MembersAdoptedFragment :
    Hilt_MembersAdoptedFragment<FragmentAdoptedGroupStreakMembersBinding>(
        FragmentAdoptedGroupStreakMembersBinding::bind, R.layout.fragment_adopted_group_streak_members
    ) {

    private val viewModel: GroupMembersAdoptedViewModel by viewModels()

    @Inject
    lateinit var networking: NetworkMonitor

    @Inject
    lateinit var state: PostEditingState

    @Inject
    lateinit var imageManager: ImageManager

    @Inject
    lateinit var groupStreaksDataModel: RecommendedStreaksModel

    override fun onViewCreated(view: View) {

        // firstOrNull gives null when no streak has the selected id. In that case the card is not
        // filled and gets no click handler, but the back button, the hidden edit button and the
        // view model binding are still set up below.
        val recommendedStreak =
            groupStreaksDataModel.streaks.value.firstOrNull { state.selectedStreakId.value == it.id }

        //Bind UI
        if (recommendedStreak != null) {
            binding.streakCard.apply {
                streakName.text = recommendedStreak.name
                // The frequency code is stored as the view model's currentPage here, before
                // viewModel.bind runs at the end of this method.
                viewModel.currentPage = recommendedStreak.frequency
                // Frequency 1 reads as week, 2 as month, and every other value as day. For
                // example, goal 3 with frequency 2 gives "3x per month".
                frequencyText.text = "${recommendedStreak.goal}x per ${
                    when (recommendedStreak.frequency) {
                        1 -> "week"
                        2 -> "month"
                        else -> "day"
                    }
                }"

                // With no adopters, membersAdoptedText and the avatar row keep whatever the layout
                // gives them.
                if (recommendedStreak.membersImageUrls.isNotEmpty()) {
                    membersAdoptedText.text =
                        "${recommendedStreak.membersImageUrls.size} Community Members Adopted This Streak"

                }
                // Check if there are member images to display
                if (recommendedStreak.membersImageUrls.isNotEmpty()) {
                    binding.streakCard.profilesAdopted.root.visibility = View.VISIBLE

                    // Determine the number of images to load (max 6)
                    val imagesToLoad = min(6, recommendedStreak.membersImageUrls.size)

                    // Load images dynamically
                    for (i in 0 until imagesToLoad) {
                        // Avatar slots are filled in URL order. With 9 URLs, slots 0 to 5 show the
                        // first six and the count text still says 9. With 2 URLs, only slots 0 and
                        // 1 become visible.
                        imageManager.load(getProfileImageView(i), recommendedStreak.membersImageUrls[i].userImageURL)

                        // Set visibility
                        getProfileImageView(i).visibility = View.VISIBLE
                    }
                }
            }

            binding.streakCard.cardView.setOnClickListener(
                StreakClickListener(
                    recommendedStreak, 1, this
                )
            )
        }

        binding.backButton.setOnClickListener {
            findNavController().popBackStack()
        }
        // The edit control is hidden whether or not a streak was found.
        binding.streakCard.editRecommendedStreak.visibility = View.GONE

        //Observe ViewModel
        viewModel.bind(binding, viewLifecycleOwner)
        viewModel.onMemberSelected = MemberSelectListener(this)
    }

    /**
     * Maps avatar slot indexes 0 to 5 to the six image views in profilesAdopted. Any other index
     * falls back to the first view.
     */
    private fun getProfileImageView(index: Int): ImageView {
        return when (index) {
            0 -> binding.streakCard.profilesAdopted.profileOne
            1 -> binding.streakCard.profilesAdopted.profileTwo
            2 -> binding.streakCard.profilesAdopted.profileThree
            3 -> binding.streakCard.profilesAdopted.profileFour
            4 -> binding.streakCard.profilesAdopted.profileFive
            5 -> binding.streakCard.profilesAdopted.profileSix
            else -> binding.streakCard.profilesAdopted.profileOne
        }
    }
}
