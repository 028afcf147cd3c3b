/*
 * Shows the rank that matches the rank number held in the injected PostEditingState, filling the
 * name, description, progress bar, progress text and image from a RankData built for that rank,
 * and tints the root with its background colour; the cancel button closes the fragment.
 */
package com.obrafen.mercury.mainpages.achievements

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import com.obrafen.mercury.data.database.classes.RankData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import state.PostEditingState
import o8.RankUpBinding
import q8.ViewBindingFragment
import com.iamstreaking.streaking.R

@AndroidEntryPoint(ViewBindingFragment::class)
class RankUpFragment : Hilt_RankUpFragment<RankUpBinding>(RankUpBinder, R.layout.fragment_rank_up) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @Inject lateinit var state: PostEditingState

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        with(RankData.getRankFromRankNumber(state.rankNumber.get())) {

            // Here `this` is the value returned by getRankFromRankNumber, because the inner with
            // makes it the receiver, while binding members stay reachable through the outer with.
            val rank = RankData(this, requireActivity())
            root.backgroundTintList = ColorStateList.valueOf(rank.backgroundColor)

            rankName.text = rank.name
            rankDescription.text = "Earned with ${rank.xpNeeded} XP"

            rankProgressbar.max = rank.xpNeeded
            // A ProgressBar clamps progress to its max, so XP above the requirement shows a full
            // bar; the text below matches that, e.g. 150 XP with 100 needed reads 100 of 100.
            rankProgressbar.progress = state.xp.get()

            // Progress text is capped at the XP needed for the rank
            progressValues.text = if (state.xp.get() > rank.xpNeeded) {
                "${rank.xpNeeded} of ${rank.xpNeeded}"
            } else {
                "${state.xp.get()} of ${rank.xpNeeded}"
            }

            rankImage.setImageDrawable(rank.imageComplete)
        }
        cancelButton.setOnClickListener {
            // The label names the fragment explicitly, because the listener lambda sits inside
            // with(binding).
            this@RankUpFragment.dismiss()
        }
    }

}
