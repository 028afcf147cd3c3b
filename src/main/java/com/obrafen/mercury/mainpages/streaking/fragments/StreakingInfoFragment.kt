/*
 * Shows one streak, looked up by the streakId navigation argument: its name, its completion count,
 * a frequency label and the current user's handle from PostEditingState. The back and edit buttons
 * navigate away. The share and invite buttons open the system share chooser with plain text built
 * from the streak name.
 */
package com.obrafen.mercury.mainpages.streaking.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obrafen.mercury.base.BaseFragment
import com.obrafen.mercury.databinding.FragmentStreakInfoBinding
import datamodel.StreakDataModel
import com.obrafen.mercury.mainpages.streaking.StreakingInfoArgs
import state.PostEditingState
import com.iamstreaking.streaking.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class StreakingInfoFragment : Hilt_StreakingInfoFragment<FragmentStreakInfoBinding>(
    FragmentStreakInfoBinding::bind,
    R.layout.fragment_streak_info
) {
    val viewModel: StreakingInfoArgs by navArgs()
    @Inject
    lateinit var streakDataModel: StreakDataModel
    @Inject
    lateinit var state: PostEditingState


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The streak is read once, and the listeners capture this value, so the shared text uses
        // the name loaded when the view was created.
        val streak = streakDataModel.getStreak(viewModel.streakId)

        binding.backArrow.setOnClickListener {
            startTransitionFrom(findNavController(), R.id.action_streakingInfoFragment_to_streakerHomeFragment)
        }

        binding.editStreakButton.setOnClickListener {
            startTransitionFrom(findNavController(), R.id.action_streakingInfoFragment_to_createStreakFragment)
        }

        binding.shareButton.setOnClickListener {
            // Both chooser intents pass a null title. Share starts the activity through the root
            // view's context, while invite uses the fragment's own startActivity.
            binding.root.context.startActivity(Intent.createChooser(Intent().apply {
                action = Intent.ACTION_SEND

                putExtra(Intent.EXTRA_TEXT, "Join my streak on Promise! Streak name: ${streak.name}")

                type = "text/plain"
            }, null))
        }

        binding.streakInviteButton.setOnClickListener {
            startActivity(Intent.createChooser(Intent().apply {
                action = Intent.ACTION_SEND

                putExtra(Intent.EXTRA_TEXT, streak.name)

                type = "text/plain"
            }, null))
        }

        binding.streakName.text = streak.name

        // Completed periods so far, counting the current one once it is complete
        binding.totalCompletions.text = (streak.lastPeriod.cumulativeTotal + (if (streak.lastPeriod.complete) 1 else 0)).toString()


        // Types 0, 1 and 2 map to DAY, WEEK and MONTH, and any other value falls back to DAY, so
        // type 5 reads "DAY STREAK".
        binding.frequencyText.text = when (streak.type) {
            0 -> "DAY"
            1 -> "WEEK"
            2 -> "MONTH"


            else -> "DAY"
        } + " STREAK"

        // The username is read once at view creation, so a later change to state.me does not
        // update this text.
        binding.username.text = "@${state.me.value.username}"
    }
}
