/*
 * Shows the premium offer page with a discount that grows with the whole days elapsed since
 * state.discountStartTime. onViewCreated starts a SubscriptionManager connection, picks a tier
 * from the elapsed days, writes its percentage, price and hours-left countdown into the binding
 * and sets selectedPlan to the matching plan. The continue button's SubscribeClickListener
 * receives that same manager; cancel, terms and policy listeners take only this fragment.
 */
package com.obrafen.mercury.mainpages.streaking.fragments

import android.view.View
import clicks.PolicyClickListener
import clicks.SubscribeClickListener
import com.obrafen.mercury.databinding.FragmentDiscountPageBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.iamstreaking.streaking.R
import dagger.hilt.android.AndroidEntryPoint
import data.SubscriptionManager
import dialogs.CancelClickListener
import javax.inject.Inject
import network.NetworkMonitor
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit
import paywall.PurchaseCallback
import r9.BaseBindingFragment
import auth.AuthRepository
import state.PostEditingState
import terms.TermsClickListener

/**
 * Shows the premium page with discounted prices.
 * */
@AndroidEntryPoint(BaseBindingFragment::class)
class DiscountFragment : Hilt_DiscountFragment<FragmentDiscountPageBinding>(
    DiscountBinder,
    R.layout.fragment_discount_page
) {

    @Inject lateinit var state: PostEditingState

    @Inject lateinit var repository: AuthRepository

    @Inject lateinit var networking: NetworkMonitor

    /**
     * selectedPlan starts at the free plan and changes only in the tier branches of onViewCreated.
     */
    val defaultPlan = SubscriptionManager.PlanType.free

    var selectedPlan : SubscriptionManager.PlanType = defaultPlan

    /**
     * Reading analytics before onViewCreated assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analytics: FirebaseAnalytics

    override fun onViewCreated(view: View) {
        analytics = Firebase.analytics
        with(binding){
            //create a refernce to the offer manager
            val subscriptionManager = SubscriptionManager(
                requireContext(),
                PurchaseCallback(fragment = this@DiscountFragment)
            )
            // startConnection is called before any listener is attached, so the manager later
            // given to SubscribeClickListener has already begun connecting.
            subscriptionManager.startConnection()

            // the offer depends on the whole days elapsed since the discount started
            when(state.discountStartTime.until(LocalDateTime.now(), ChronoUnit.DAYS).toInt()){
                // DAYS counts whole days only: a 10:00 start with now at 09:00 two days later is
                // 47 hours, so the count is 1. Here now is under a day past the start, so hours to
                // start plus one day fall in 0 to 24; 16:30 against a 10:00 start gives 17, as
                // HOURS truncates 17.5.
                0 ->{
                    val hoursBetween = LocalDateTime.now().until(state.discountStartTime.plusDays(1L), ChronoUnit.HOURS).toInt()
                    percentOfDiscount.text = "20"
                    percentOff.text = "20% off"
                    expireTime.text = "Expires in ${hoursBetween} Hours"
                    newPrice.text = "23.99/year"
                    selectedPlan = SubscriptionManager.PlanType.mystreak_premium_23
                }
                1 -> {

                }
                2 -> {
                    // Days 2 and 3 share the 40% tier ending at start plus four days: the
                    // countdown reads 24 to 48 hours on day 2 and 0 to 24 on day 3.
                    val hoursBetween = LocalDateTime.now().until(state.discountStartTime.plusDays(4L), ChronoUnit.HOURS).toInt()
                    percentOfDiscount.text = "40"
                    percentOff.text = "40% off"
                    expireTime.text = "Expires in ${hoursBetween} Hours"
                    newPrice.text = "17.99/year"
                    this@DiscountFragment.selectedPlan = SubscriptionManager.PlanType.mystreak_premium_17
                }
                3 ->{
                    val hoursBetween = LocalDateTime.now().until(state.discountStartTime.plusDays(4L), ChronoUnit.HOURS).toInt()
                    percentOfDiscount.text = "40"
                    percentOff.text = "40% off"
                    expireTime.text = "Expires in ${hoursBetween} Hours"
                    newPrice.text = "17.99/year"
                    selectedPlan = SubscriptionManager.PlanType.mystreak_premium_17
                }
                4 ->{

                }
                5 -> {

                }
                6 -> {
                    // Days 6 and 7 share the 67% tier ending at start plus eight days, so the
                    // countdown reads 24 to 48 hours on day 6 and 0 to 24 on day 7.
                    val hoursBetween = LocalDateTime.now().until(state.discountStartTime.plusDays(8L), ChronoUnit.HOURS).toInt()
                    percentOfDiscount.text = "67"
                    percentOff.text = "67% off"
                    expireTime.text = "Expires in ${hoursBetween} Hours"
                    newPrice.text = "9.99/year"
                    selectedPlan = SubscriptionManager.PlanType.mystreak_premium_9
                }
                7 ->{
                    val hoursBetween = LocalDateTime.now().until(state.discountStartTime.plusDays(8L), ChronoUnit.HOURS).toInt()
                    percentOfDiscount.text = "67"
                    percentOff.text = "67% off"
                    expireTime.text = "Expires in ${hoursBetween} Hours"
                    newPrice.text = "9.99/year"
                    selectedPlan = SubscriptionManager.PlanType.mystreak_premium_9
                }
                else -> {
                    // When lastDiscountTime equals LocalDateTime.MAX, the countdown shows a fixed 48 hours
                    // instead of a computed value.
                    val hoursBetween = if (state.lastDiscountTime != LocalDateTime.MAX) LocalDateTime.now().until(state.lastDiscountTime.plusDays(2L), ChronoUnit.HOURS).toInt() else 48
                    // This 80% tier covers 8 or more days, and also a negative count when
                    // discountStartTime lies after now; its countdown runs from
                    // state.lastDiscountTime plus two days, not from discountStartTime.
                    percentOfDiscount.text = "80"
                    percentOff.text = "80% off"
                    expireTime.text = "Expires in $hoursBetween Hours"
                    newPrice.text = "5.99/year"
                    selectedPlan = SubscriptionManager.PlanType.mystreak_premium_5
                }
            }
            // Listeners are attached only after the tier is chosen, so any tap already sees
            // selectedPlan set for this view.
            continueButton.setOnClickListener(SubscribeClickListener(this@DiscountFragment, subscriptionManager))
            cancelButton.setOnClickListener(CancelClickListener(this@DiscountFragment))
            termsButton.setOnClickListener(TermsClickListener(this@DiscountFragment))
            policyButton.setOnClickListener(PolicyClickListener(this@DiscountFragment))
        }
    }
}
