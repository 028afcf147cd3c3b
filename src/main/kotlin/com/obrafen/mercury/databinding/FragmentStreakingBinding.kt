/*
 * Binds the main streaking screen. It has a banner ad, gift, XP, login-streak and premium
 * controls, and a filter button. It also has four lists, each with its own SwipeRefreshLayout:
 * all, daily, weekly and monthly. It fulfils AllStreakBinding and StreakingFragmentBinding by
 * overriding the four lists and the broken-streak overlay, so code that works through those
 * interfaces can reach them. Each overlay is bound from one container view found under the root.
 */
package com.obrafen.mercury.databinding

import ads.BannerAdView
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import bindings.StreakingFragmentBinding
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById
import o8.AllStreakBinding

class FragmentStreakingBinding(
    private val rootView: ConstraintLayout,
    val bannerAd: BannerAdView,
    val goToGiftButton: View,
    val xpButton: View,
    val totalDaysLoggedIn: View,
    val loginStreakCancel: View,
    val goPremiumButton: View,
    val streakFilterButton: View,
    val dailyRefresher: SwipeRefreshLayout,
    val weeklyRefresher: SwipeRefreshLayout,
    val monthlyRefresher: SwipeRefreshLayout,
    val allStreakRefresher: SwipeRefreshLayout,
    override val allStreakList: RecyclerView,
    override val streakDailyList: RecyclerView,
    override val streakWeeklyList: RecyclerView,
    override val streakMonthlyList: RecyclerView,
    val openGiftOverlay: OverlayOpenGiftBinding,
    val streakReferral: OverlayReferralBinding,
    val groupReferral: OverlayReferralBinding,
    override val brokenStreakOverlay: OverlayBrokenStreaksBinding
) : AllStreakBinding, StreakingFragmentBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * bind casts the root to ConstraintLayout. The gift and broken-streak overlays go through
         * their bind functions, while the two referral overlays use the OverlayReferralBinding
         * constructor. The referral overlays wrap different containers, streak_referral and
         * group_referral, so only the field name tells them apart. Refreshers and lists share
         * types, so a swapped argument here would compile and pair the wrong views.
         */
        @JvmStatic
        fun bind(view: View) = FragmentStreakingBinding(
            view as ConstraintLayout,
            requireChildViewById(R.id.banner_ad, view),
            requireChildViewById(R.id.go_to_gift_button, view),
            requireChildViewById(R.id.xp_button, view),
            requireChildViewById(R.id.total_days_logged_in, view),
            requireChildViewById(R.id.login_streak_cancel, view),
            requireChildViewById(R.id.go_premium_button, view),
            requireChildViewById(R.id.streak_filter_button, view),
            requireChildViewById(R.id.daily_refresher, view),
            requireChildViewById(R.id.weekly_refresher, view),
            requireChildViewById(R.id.monthly_refresher, view),
            requireChildViewById(R.id.all_streak_refresher, view),
            requireChildViewById(R.id.all_streak_list, view),
            requireChildViewById(R.id.streak_daily_list, view),
            requireChildViewById(R.id.streak_weekly_list, view),
            requireChildViewById(R.id.streak_monthly_list, view),
            OverlayOpenGiftBinding.bind(requireChildViewById(R.id.open_gift_overlay, view)),
            OverlayReferralBinding(requireChildViewById(R.id.streak_referral, view)),
            OverlayReferralBinding(requireChildViewById(R.id.group_referral, view)),
            OverlayBrokenStreaksBinding.bind(requireChildViewById(R.id.broken_streak_overlay, view))
        )
    }
}
