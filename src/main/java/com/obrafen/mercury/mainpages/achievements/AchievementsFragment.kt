/*
 * Shows the user's rank, XP progress and a ladder of eleven rank cards, taking the rank number and
 * XP from the injected PostEditingState. Binder turns the inflated layout into a typed binding and
 * fails at once if any required view is missing. onViewCreated then reads the state, builds
 * RankData for the current and next rank, and fills the rank card and progress bar. It then walks
 * the eleven streaker cards in rank order and marks each as passed, current or locked. Values are
 * read once when the view is created, so later changes to the state are not shown until the view
 * is rebuilt.
 */
package com.obrafen.mercury.mainpages.achievements

import android.content.res.ColorStateList
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import base.BindingFragment
import com.obrafen.mercury.data.database.classes.AdditionalStreaks
import com.obrafen.mercury.data.database.classes.RankData
import com.iamstreaking.streaking.R
import databinding.FragmentAchievementsBinding
import databinding.RankInfoBinding
import databinding.StreakerBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import state.PostEditingState

/**
 * Binder and the layout resource go to the superclass; onViewCreated reads the typed result
 * through this.binding.
 */
@AndroidEntryPoint(BindingFragment::class)
class AchievementsFragment : Hilt_AchievementsFragment<FragmentAchievementsBinding>(
    Binder,
    R.layout.fragment_achievements
) {
    /**
     * Looks up each view by ID and throws a NullPointerException naming the resource if it is
     * absent, so a mismatch between the layout and this code fails here, when the view is bound.
     */
    object Binder: (View) -> FragmentAchievementsBinding {
        override fun invoke(view: View): FragmentAchievementsBinding {
            // Each streaker card is an included layout, so it is wrapped with StreakerBinding.bind
            // to reach its child views such as rankName, progress and youAreHereText.
            val advancedStreakerView = ViewBindings.findChildViewById<View>(view, R.id.advanced_streaker)
                ?: throw java.lang.NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.advanced_streaker)))
            val streakerBinding1 = StreakerBinding.bind(advancedStreakerView)
            // This is the root-level background; a second view with the same ID exists inside
            // rank_layout and is found by searching under that parent instead.
            val background = ViewBindings.findChildViewById<View>(view, R.id.background)
                ?: throw java.lang.NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.background)))
            val bareStreakerView = ViewBindings.findChildViewById<View>(view, R.id.bare_streaker)
                ?: throw java.lang.NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.bare_streaker)))
            val streakerBinding2 = StreakerBinding.bind(bareStreakerView)
            val boxBackground = ViewBindings.findChildViewById<View>(view, R.id.box_background)
                ?: throw java.lang.NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.box_background)))
            val championStreakerView = ViewBindings.findChildViewById<View>(view, R.id.champion_streaker)
                ?: throw java.lang.NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.champion_streaker)))
            val streakerBinding3 = StreakerBinding.bind(championStreakerView)
            val expertStreakerView = ViewBindings.findChildViewById<View>(view, R.id.expert_streaker)
                ?: throw java.lang.NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.expert_streaker)))
            val streakerBinding4 = StreakerBinding.bind(expertStreakerView)
            val legendStreakerView = ViewBindings.findChildViewById<View>(view, R.id.legend_streaker)
                ?: throw java.lang.NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.legend_streaker)))
            val streakerBinding5 = StreakerBinding.bind(legendStreakerView)
            // Only checked for presence, not kept in the binding
            ViewBindings.findChildViewById(view, R.id.line1) as TextView?
                ?: throw java.lang.NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.line1)))
            val masterStreakerView = ViewBindings.findChildViewById<View>(view, R.id.master_streaker)
                ?: throw java.lang.NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.master_streaker)))
            val streakerBinding6 = StreakerBinding.bind(masterStreakerView)
            val noviceStreakerView = ViewBindings.findChildViewById<View>(view, R.id.novice_streaker)
                ?: throw java.lang.NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.novice_streaker)))
            val streakerBinding7 = StreakerBinding.bind(noviceStreakerView)
            val prodigyStreakerView = ViewBindings.findChildViewById<View>(view, R.id.prodigy_streaker)
                ?: throw java.lang.NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.prodigy_streaker)))
            val streakerBinding8 = StreakerBinding.bind(prodigyStreakerView)
            // The nullable cast lets a missing view reach the NullPointerException below; a view
            // that exists with another type throws ClassCastException at this cast instead.
            val rankInfoOverlayView = ViewBindings.findChildViewById(view, R.id.rank_info_overlay) as ConstraintLayout?
                ?: throw java.lang.NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.rank_info_overlay)))
            // The rank card's children are searched under rankLayoutView, not the root, and
            // assembled by hand into RankInfoBinding below.
            val rankLayoutView = ViewBindings.findChildViewById<View>(view, R.id.rank_layout)
                ?: throw java.lang.NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.rank_layout)))
            // Same ID as the outer background, but scoped to the rank card, so it resolves to the
            // card's own view that is tinted with cardColor.
            val background2 = ViewBindings.findChildViewById<View>(rankLayoutView, R.id.background)
                ?: throw java.lang.NullPointerException("Missing required view with ID: ".plus(rankLayoutView.resources.getResourceName(R.id.background)))
            // Checked only for presence; it is not passed to RankInfoBinding.
            ViewBindings.findChildViewById(rankLayoutView, R.id.current_rank_text) as TextView?
                ?: throw java.lang.NullPointerException("Missing required view with ID: ".plus(rankLayoutView.resources.getResourceName(R.id.current_rank_text)))
            val infoButtonView = ViewBindings.findChildViewById(rankLayoutView, R.id.info_button) as ImageView?
                ?: throw java.lang.NullPointerException("Missing required view with ID: ".plus(rankLayoutView.resources.getResourceName(R.id.info_button)))
            val progressEndValueView = ViewBindings.findChildViewById(rankLayoutView, R.id.progress_end_value) as TextView?
                ?: throw java.lang.NullPointerException("Missing required view with ID: ".plus(rankLayoutView.resources.getResourceName(R.id.progress_end_value)))
            val progressStartValueView = ViewBindings.findChildViewById(rankLayoutView, R.id.progress_start_value) as TextView?
                ?: throw java.lang.NullPointerException("Missing required view with ID: ".plus(rankLayoutView.resources.getResourceName(R.id.progress_start_value)))
            val rankImageView = ViewBindings.findChildViewById(rankLayoutView, R.id.rank_image) as ImageView?
                ?: throw java.lang.NullPointerException("Missing required view with ID: ".plus(rankLayoutView.resources.getResourceName(R.id.rank_image)))
            val rankNameView = ViewBindings.findChildViewById(rankLayoutView, R.id.rank_name) as TextView?
                ?: throw java.lang.NullPointerException("Missing required view with ID: ".plus(rankLayoutView.resources.getResourceName(R.id.rank_name)))
            val rankProgressbarView = ViewBindings.findChildViewById(rankLayoutView, R.id.rank_progressbar) as ProgressBar?
                ?: throw java.lang.NullPointerException("Missing required view with ID: ".plus(rankLayoutView.resources.getResourceName(R.id.rank_progressbar)))
            val totalXpView = ViewBindings.findChildViewById(rankLayoutView, R.id.total_xp) as TextView?
                ?: throw java.lang.NullPointerException("Missing required view with ID: ".plus(rankLayoutView.resources.getResourceName(R.id.total_xp)))
            val xpAwayFromNextRankTextView = ViewBindings.findChildViewById(rankLayoutView, R.id.xp_away_from_next_rank_text) as TextView?
                ?: throw java.lang.NullPointerException("Missing required view with ID: ".plus(rankLayoutView.resources.getResourceName(R.id.xp_away_from_next_rank_text)))
            val yourRankTextView = ViewBindings.findChildViewById(rankLayoutView, R.id.your_rank_text) as TextView?
                ?: throw java.lang.NullPointerException("Missing required view with ID: ".plus(rankLayoutView.resources.getResourceName(R.id.your_rank_text)))
            // The arguments are positional, so their order must match RankInfoBinding's
            // constructor. The cast throws if the included layout's root is not a
            // ConstraintLayout.
            val rankInfoBinding1 = RankInfoBinding(
                rankLayoutView as ConstraintLayout,
                background2,
                infoButtonView,
                progressEndValueView,
                progressStartValueView,
                rankImageView,
                rankNameView,
                rankProgressbarView,
                totalXpView,
                xpAwayFromNextRankTextView,
                yourRankTextView
            )
            // Checked only for presence and not kept.
            ViewBindings.findChildViewById(view, R.id.ranks) as HorizontalScrollView?
                ?: throw java.lang.NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ranks)))
            val rookieStreakerView = ViewBindings.findChildViewById<View>(view, R.id.rookie_streaker)
                ?: throw java.lang.NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.rookie_streaker)))
            val streakerBinding9 = StreakerBinding.bind(rookieStreakerView)
            val superStreakerView = ViewBindings.findChildViewById<View>(view, R.id.super_streaker)
                ?: throw java.lang.NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.super_streaker)))
            val streakerBinding10 = StreakerBinding.bind(superStreakerView)
            val ultimateStreakerView = ViewBindings.findChildViewById<View>(view, R.id.ultimate_streaker)
                ?: throw java.lang.NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ultimate_streaker)))
            val streakerBinding11 = StreakerBinding.bind(ultimateStreakerView)
            // The streaker bindings all share one type, so this positional order, alphabetical by
            // ID, must match the constructor exactly. Swapping two of them would compile and would
            // silently show the wrong card data.
            return FragmentAchievementsBinding(
                view as ConstraintLayout,
                streakerBinding1,
                background,
                streakerBinding2,
                boxBackground,
                streakerBinding3,
                streakerBinding4,
                streakerBinding5,
                streakerBinding6,
                streakerBinding7,
                streakerBinding8,
                rankInfoOverlayView,
                rankInfoBinding1,
                streakerBinding9,
                streakerBinding10,
                streakerBinding11
            )
        }

    }
    /**
     * Both rankNumber and xp are read with get() and converted with toInt() everywhere below.
     */
    @Inject lateinit var state: PostEditingState
    override fun onViewCreated(view: View) {
        val binding = this.binding

        // The user's current rank. Its xpNeeded is the lower bound of the progress bar, and its
        // colors tint the screen.
        var currentRank = RankData(
            RankData.getRankFromRankNumber(
                state.rankNumber.get().toInt()
            ),
            requireContext()
        )

        // The rank one above the current one. Its xpNeeded is the bar's upper bound and the target
        // in the "away" text.
        var nextRank = RankData(
            RankData.getRankFromRankNumber(
                state.rankNumber.get().toInt()
                        + 1
            ),  requireContext()
        )

        val rankInfoView = binding.rankLayout

        // The root background takes backgroundColor, while the rank card takes cardColor further
        // down.
        binding.background.backgroundTintList = ColorStateList.valueOf( currentRank.backgroundColor)
        rankInfoView.yourRankText.text = currentRank.name
        rankInfoView.rankName.text = currentRank.name
        rankInfoView.rankImage.setImageDrawable( currentRank.imageComplete)


        // Worked example: if the current rank needs 100 XP, the next needs 250 and the user has
        // 180, the labels read 100 XP and 250 XP. The bar then covers 100 to 250 with progress
        // 180, and the text says "70 XP away from ranking up".
        rankInfoView.progressStartValue.text = "${currentRank.xpNeeded} XP"
        rankInfoView.progressEndValue.text = "${nextRank.xpNeeded} XP"
        rankInfoView.totalXp.text =  "${state.xp.get()} XP"

        // max is set before min because ProgressBar clamps min to the current max. Setting min 500
        // while max is still the default 100 would clamp it to 100, and setting max first avoids
        // that. ProgressBar also clamps progress into the range [min, max].
        rankInfoView.rankProgressbar.apply {
            max = nextRank.xpNeeded
            min = currentRank.xpNeeded
            progress =  state.xp.get().toInt()
        }

        rankInfoView.background.backgroundTintList = ColorStateList.valueOf( currentRank.cardColor)
        rankInfoView.xpAwayFromNextRankText.text = "${nextRank.xpNeeded - state.xp.get().toInt()} XP away from ranking up"


        // The list is in rank order, so index rankPosition - 1 picks the card for that rank. This
        // order differs from the alphabetical order used in Binder.
        val allStreakers = binding.run {
            listOf(
                bareStreaker,
                rookieStreaker,
                noviceStreaker,
                advancedStreaker,
                expertStreaker,
                championStreaker,
                legendStreaker,
                masterStreaker,
                prodigyStreaker,
                superStreaker,
                ultimateStreaker
            )
        }

        // The range must match the eleven cards in allStreakers; adding a rank means changing
        // both.
        for (rankPosition in 1..11) {
            // Builds a fresh RankData for each card to get its name, threshold, images and rank
            // number.
            val rank = RankData(
                RankData.getRankFromRankNumber(
                    rankPosition
                ), requireContext()
            )

            val streakerView = allStreakers[rankPosition - 1]

            streakerView.run {
                rankName.text = rank.name
                unlockText.text = "Unlocks with ${rank.xpNeeded} xp"
                // Only the card for rank 11 hides its progress view.
                if (rank.rankNumber == 11) {
                    progress.visibility = View.GONE
                }
            }

            when (rank.additionalStreaks) {
                AdditionalStreaks.NONE -> {

                }
                AdditionalStreaks.PLUS_ONE -> {

                }
                AdditionalStreaks.UNLIMITED -> {

                }

            }

            when {
                // Compares the user's rank to this card. For example, with a user at rank 4, cards
                // 1 to 3 take the else branch (progress 2), card 4 is current (progress 1) and
                // cards 5 to 11 are locked (progress 0).
                state.rankNumber.get().toInt() == rank.rankNumber -> {
                    // The current card shows the completed image and "you are here", and hides the
                    // unlock threshold.
                    streakerView.apply {
                        rankImage.setImageDrawable(rank.imageComplete)
                        progress.progress = 1
                        youAreHereText.visibility = View.VISIBLE
                        unlockText.visibility = View.GONE
                    }
                }

                // Locked cards keep their unlock text visible and show the incomplete image.
                state.rankNumber.get().toInt() < rank.rankNumber -> {
                    streakerView.rankImage.setImageDrawable(
                        rank.imageIncomplete
                    )

                    streakerView.progress.progress = 0

                    streakerView.youAreHereText.visibility = View.GONE
                }

                else -> {
                    // Passed cards hide the unlock text and show the completed image, like the
                    // current card but with progress 2 and no "you are here".
                    streakerView.unlockText.visibility = View.GONE

                    streakerView.rankImage.setImageDrawable(
                        rank.imageComplete
                    )

                    streakerView.progress.progress = 2

                    streakerView.youAreHereText.visibility = View.GONE
                }
            }
        }

        // The info button toggles the overlay on and off.
        binding.rankLayout.infoButton.setOnClickListener {
            binding.run {
                if (rankInfoOverlay.visibility == View.VISIBLE) {
                    rankInfoOverlay.visibility = View.GONE

                } else {
                    rankInfoOverlay.visibility = View.VISIBLE

                }
            }
        }
        // The same toggle on the overlay itself lets a tap on it close it. A GONE view receives no
        // clicks, so only the hide branch runs from here.
        binding.rankInfoOverlay.setOnClickListener {
            binding.run {
                if (rankInfoOverlay.visibility == View.VISIBLE) {
                    rankInfoOverlay.visibility = View.GONE

                } else {
                    rankInfoOverlay.visibility = View.VISIBLE

                }
            }
        }
    }
}
