/*
 * Drives the streak screen, which shows daily, weekly, monthly and all-streak lists plus broken
 * streaks, each bound through its own fragment-scoped view model. On every resume the view models
 * are rebound to the current binding and view lifecycle scope, and streaks and broken streaks are
 * fetched in a coroutine tied to the view. When the view is created, the banner ad and gift button
 * are set up from the shared PostEditingState, listeners are attached to refreshers and list
 * adapters, and four of the lists get left and right swipe handling. Gift logic reads the start
 * date from that state, stores the whole-day count in dayDifference, and advances nextGiftDay as
 * the thresholds 2 and 6 pass.
 */
package com.obrafen.mercury.mainpages.streaking.fragments

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import api.StreakApi
import state.PostEditingState
import com.obrafen.core.converters.LocalDateTimeStringTypeConverter
import com.obrafen.mercury.data.database.classes.ReferralDeepLink
import com.obrafen.mercury.databinding.FragmentStreakingBinding
import com.obrafen.mercury.mainpages.streaking.viewmodels.AllStreakViewModel
import com.obrafen.mercury.mainpages.streaking.viewmodels.BrokenStreaksViewModel
import com.obrafen.mercury.mainpages.streaking.viewmodels.StreakingDailyViewModel
import com.obrafen.mercury.mainpages.streaking.viewmodels.StreakingMonthlyViewModel
import com.obrafen.mercury.mainpages.streaking.viewmodels.StreakingWeeklyViewModel
import com.iamstreaking.streaking.R
import com.iamstreaking.streaking.R.anim
import dagger.hilt.android.AndroidEntryPoint
import datamodel.StreakDataModel
import images.ImageManager
import interfaces.BrokenStreakDataModelInterface
import interfaces.StreakDataModelInterface
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.launch
import network.NetworkMonitor
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit
import r9.BaseBindingFragment
import streaking.StreakSwipeCallback

/**
 * Hilt generates Hilt_StreakingFragment as a subclass of BaseBindingFragment; the constructor
 * passes it FragmentStreakingBinding::bind and the fragment_streaking layout.
 */
@AndroidEntryPoint(BaseBindingFragment::class)
class StreakingFragment :
        Hilt_StreakingFragment<FragmentStreakingBinding>(
                FragmentStreakingBinding::bind, R.layout.fragment_streaking
        ) {

    /**
     * Field-injected by Hilt when the fragment attaches, so these lateinit values are ready before
     * onViewCreated and onResume read them; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var state: PostEditingState
    @Inject lateinit var streakDataModel: StreakDataModel
    @Inject lateinit var streakApi: StreakApi
    @Inject lateinit var streakDataModelInterface: StreakDataModelInterface
    @Inject lateinit var streakBrokenStreakDataModelInterface: BrokenStreakDataModelInterface
    @Inject lateinit var networking: NetworkMonitor
    @Inject lateinit var imageManager: ImageManager
    /**
     * Each view model is created lazily on first access and scoped to this fragment, so it
     * outlives a destroyed view while the binding it is given in onResume does not.
     */
    private val allStreakViewModel: AllStreakViewModel by viewModels()
    private val dailyStreakViewModel: StreakingDailyViewModel by viewModels()
    private val weeklyStreakViewModel: StreakingWeeklyViewModel by viewModels()
    private val monthlyStreakViewModel: StreakingMonthlyViewModel by viewModels()
    private val brokenStreaksViewModel: BrokenStreaksViewModel by viewModels()

    /**
     * Whole days from state.startDate() to now; starts at Int.MAX_VALUE and is overwritten by both
     * updateGiftButton and shouldShowGiftButton, which compute it the same way.
     */
    var dayDifference = Int.MAX_VALUE
    private val disposables = CompositeDisposable()

    override fun onDestroyView() {
        // clear() disposes the held subscriptions but leaves the composite usable, which matters
        // because this field outlives the view and the fragment can get a new one.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each view model is handed the current binding and the view
        // lifecycle scope again; work launched in that scope is cancelled when the view is
        // destroyed.
        allStreakViewModel.bind(binding = binding, viewLifecycleOwner.lifecycleScope)
        dailyStreakViewModel.bind(binding, viewLifecycleOwner.lifecycleScope)
        weeklyStreakViewModel.bind(binding, viewLifecycleOwner.lifecycleScope)
        monthlyStreakViewModel.bind(binding, viewLifecycleOwner.lifecycleScope)
        brokenStreaksViewModel.bind(binding = binding, viewLifecycleOwner.lifecycleScope)
        // Streaks are fetched before broken streaks, one after the other within this single
        // coroutine.
        viewLifecycleOwner.lifecycleScope.launch {
            streakDataModelInterface.fetchStreaks()
            streakBrokenStreakDataModelInterface.fetchBrokenStreaks()
        }
        // Assignment replaces any earlier callback, so repeated resumes keep one handler; the
        // guard matters because viewLifecycleOwner throws when the fragment has no view.
        streakDataModel.onStreaksChanged = {
            if (!isHidden && view != null) {
                viewLifecycleOwner.lifecycleScope.launch { }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Any nonzero paymentTier hides and destroys the banner; only tier 0 loads an ad.
        if (state.me.value.paymentTier != 0) {
            binding.bannerAd.visibility = View.GONE
            binding.bannerAd.destroy()
        } else {
            binding.bannerAd.loadAd()
        }

        if (state.startDate() == LocalDateTime.MIN) {
            viewLifecycleOwner.lifecycleScope.launch { }
        }

        // Runs before the visibility check below; it may advance nextGiftDay and open the overlay,
        // and the dayDifference it sets is recomputed by shouldShowGiftButton.
        updateGiftButton()

        with(binding) {
            // Example: tier 0 on day 4 with no stored gift date gives GONE, and any paid tier
            // gives GONE on every day.
            goToGiftButton.visibility = if (state.me.value.paymentTier == 0 && shouldShowGiftButton()) View.VISIBLE else View.GONE
            xpButton.setOnClickListener {}
            totalDaysLoggedIn.setOnClickListener {}
            loginStreakCancel.setOnClickListener {}
            goPremiumButton.setOnClickListener {}
            goToGiftButton.setOnClickListener {}
            openGiftOverlay.openButton.setOnClickListener {}
        }

        allStreakViewModel.onCheckedChange = { _ -> }

        // The same listener setup is applied to each of the four refreshers.
        listOf(
                        binding.dailyRefresher,
                        binding.weeklyRefresher,
                        binding.monthlyRefresher,
                        binding.allStreakRefresher
                )
                .forEach { refresher -> refresher.setOnRefreshListener { } }
        with(binding) {
            streakFilterButton.setOnClickListener {}
        }

        with(binding) {
            // Callbacks go on the adapters of the daily, weekly, monthly and all view models, in
            // the order streakLists returns them.
            streakLists().forEach {
                it.onStreakClick = {}
                it.onCompleteClick = {}
                it.onUncompleteClick = {}
                it.onEditClick = {}
                it.onDeleteClick = {}
                it.onShareClick = {}
                it.onArchiveClick = {}
                it.onReorder = {}
            }
            streakDataModelInterface.onDataChanged = { _ -> }
        }

        // Each list gets two ItemTouchHelpers, one per swipe direction, each with its own
        // StreakSwipeCallback instance.
        listOf(binding.allStreakList,
                binding.streakDailyList,
                binding.streakWeeklyList,
                binding.streakMonthlyList)
                .forEach { streakList ->
                    val leftSwipeHelper = ItemTouchHelper(StreakSwipeCallback(ItemTouchHelper.LEFT))
                    val rightSwipeHelper = ItemTouchHelper(StreakSwipeCallback(ItemTouchHelper.RIGHT))
                    leftSwipeHelper.attachToRecyclerView(streakList)
                    rightSwipeHelper.attachToRecyclerView(streakList)
                }

        with(brokenStreaksViewModel) {
            onRetry = { }
            onDismiss = { }
            onRestart = { }
        }

        // Each block starts once the view lifecycle is at least CREATED and is cancelled when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated { }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated { }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated { }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated { }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated { }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated { }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated { }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated { }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated { }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated { }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated { }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated { }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated { }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated { }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated { }
    }

    /**
     * Resets the shared referral link to a fresh ReferralDeepLink and hides both referral views.
     */
    private fun hideReferralViews() {
        val emptyLink = ReferralDeepLink()
        state.referralDeepLink.value = emptyLink
        with(binding) {
            streakReferral.root.visibility = View.GONE
            this.groupReferral.root.visibility = View.GONE
        }
    }

    /**
     * Rebuilt on each call from the view models' current adapters; the broken streaks view model
     * is not included.
     */
    private fun streakLists() =
            listOf(
                    dailyStreakViewModel.streakAdapter,
                    weeklyStreakViewModel.streakAdapter,
                    monthlyStreakViewModel.streakAdapter,
                    allStreakViewModel.streakAdapter
            )

    // Once the days since the start date reach the next gift day, the threshold moves on and the gift overlay is shown.
    private fun updateGiftButton() {
        // until with ChronoUnit.DAYS counts whole days and truncates: a start on day 1 at 10:00
        // and now on day 3 at 09:00 gives 1.
        val startDate = state.startDate()
        val now = LocalDateTime.now()
        dayDifference =
                startDate
                        .until(
                                now,
                                ChronoUnit.DAYS
                        )
                        .toInt()
        when (dayDifference) {
            0 -> {
                // Day 0 opens the overlay only when nextGiftDay is 0 or less, then sets the next
                // threshold to 2.
                if (dayDifference >= state.nextGiftDay.value.toInt()) {
                    state.nextGiftDay.value = 2
                    showGiftOverlay()
                }
            }
            // Day 1 only sets the threshold to 2, so the gift becomes reachable on day 2 or 3.
            1 -> state.nextGiftDay.value = 2
            2, 3 -> {
                // Example: day 2 with nextGiftDay 2 passes, sets 6 and opens the overlay; a later
                // visit on day 3 finds 3 below 6 and shows nothing.
                if (dayDifference >= state.nextGiftDay.value.toInt()) {
                    state.nextGiftDay.value = 6
                    showGiftOverlay()
                }
            }
            // Days 4 and 5 set the threshold to 6 without opening the overlay.
            4, 5 -> state.nextGiftDay.value = 6
            6, 7 -> {
                if (dayDifference >= state.nextGiftDay.value.toInt()) {
                    // Int.MAX_VALUE makes every later check here fail, so days 6 and 7 together
                    // open the overlay once.
                    state.nextGiftDay.value = Int.MAX_VALUE
                    showGiftOverlay()
                }
            }
            else -> {
                // Outside days 0 to 7, including negative counts, a stored gift date is cleared
                // once more than two days have passed: gift date day 10 at 12:00 and now day 12 at
                // 12:01 stores the string for LocalDateTime.MAX.
                if (state.giftDate() != LocalDateTime.MAX) {
                    val giftDate =
                            state.giftDate().plusDays(
                                    2
                            )
                    if (LocalDateTime.now().compareTo(giftDate) > 0) state.giftDateString.value =
                            LocalDateTimeStringTypeConverter().dateToString(LocalDateTime.MAX)
                }
            }
        }
    }

    /**
     * Recomputes dayDifference exactly as updateGiftButton does and overwrites the field;
     * nextGiftDay plays no part in the result.
     */
    private fun shouldShowGiftButton(): Boolean {
        val currentSavedDate = state.startDate()
        val currentDate = LocalDateTime.now()
        dayDifference =
                currentSavedDate
                        .until(
                                currentDate,
                                ChronoUnit.DAYS
                        )
                        .toInt()
        // A stored gift date other than LocalDateTime.MAX always shows the button. Otherwise it
        // shows only on days 0, 2, 3, 6 and 7, the same days updateGiftButton can open the
        // overlay.
        return if (state.giftDate() != LocalDateTime.MAX) true
        else
                when (dayDifference) {
                    0, 2, 3, 6, 7 -> true
                    1, 4, 5 -> false
                    else -> false
                }
    }

    private fun showGiftOverlay() {
        // Called only from updateGiftButton; the overlay root slides in with
        // slide_in_bottom_with_delay and is made visible in the same step, whatever its prior
        // visibility.
        val animation = AnimationUtils.loadAnimation(context, anim.slide_in_bottom_with_delay)
        binding.openGiftOverlay.root.startAnimation(animation)
        binding.openGiftOverlay.root.visibility = View.VISIBLE
    }
}
