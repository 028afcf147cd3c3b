/*
 * Shows the premium subscription screen. On every start it creates and connects a
 * SubscriptionManager, gives the monthly and yearly buttons purchase listeners that share that
 * manager, and attaches listeners to the cancel, terms and policy controls. The cancel-anytime
 * line gets a partly bold, underlined text built with spans, and analytics is fetched once the
 * view is created.
 */
package com.obrafen.mercury.mainpages.profile.fragments

import a5.ManageClickListener
import a5.UpgradeClickListener
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.iamstreaking.streaking.R
import dagger.hilt.android.AndroidEntryPoint
import data.SubscriptionManager
import g9.SubscriptionPurchaseListener
import javax.inject.Inject
import m8.CancelAnytimeClickListener
import network.NetworkMonitor
import o8.FragmentSubscriptionBinding
import r8.MonthlyPurchaseClickListener
import r8.YearlyPurchaseClickListener
import r9.BaseBindingFragment
import auth.AuthRepository
import state.PostEditingState
import t8.TermsClickListener

/**
 * The factory and layout passed to the generated base class are what the binding property read in
 * onStart is built from.
 */
@AndroidEntryPoint(BaseBindingFragment::class)
class SubscriptionFragment :
    Hilt_SubscriptionFragment<FragmentSubscriptionBinding>(SubscriptionBindingFactory, R.layout.fragment_subscription) {

    private val defaultPlan = SubscriptionManager.PlanType.free
    private var currentPlan: SubscriptionManager.PlanType = defaultPlan
    lateinit var auth: AuthRepository

    @Inject
    lateinit var viewState: PostEditingState

    @Inject
    lateinit var networking: NetworkMonitor

    lateinit var analytics: FirebaseAnalytics

    companion object {
        const val INITIAL_MODE = 0
    }

    // Connects the billing client and wires up the purchase and link buttons.
    override fun onStart() {
        super.onStart()

        // A new manager is built and connected on every onStart, and the button listeners are
        // replaced each time, so both purchase buttons use the manager from the latest start.
        val subManager = SubscriptionManager(
            context = requireContext(),
            purchaseListener = SubscriptionPurchaseListener(this)
        )
        subManager.connect()
        binding.monthlyButton.setOnClickListener(
            MonthlyPurchaseClickListener(this, 7, subManager)
        )

        binding.yearlyButton.setOnClickListener(
            YearlyPurchaseClickListener(this, 7, subManager)
        )

        binding.cancelButton.setOnClickListener(
            TermsClickListener(this, 7)
        )

        val text = "Cancel anytime on the Google Play Subscription Page"
        // Bold and underline everything after "Cancel anytime on the ".
        val spannable = SpannableString(text).apply {
            // Index 22 is the length of the unstyled prefix "Cancel anytime on the ", so both
            // spans cover indices 22 to 51, the 29 characters of "Google Play Subscription Page".
            // Editing the text means recomputing that start index. Flag 0 sets no span flags.
            setSpan(StyleSpan(Typeface.BOLD), 22, length, 0)
            setSpan(UnderlineSpan(), 22, length, 0)
        }
        binding.cancelAnytime.apply {
            setText(spannable)
            setOnClickListener(CancelAnytimeClickListener(this@SubscriptionFragment, 11))
        }

        binding.termsButton.setOnClickListener(
            UpgradeClickListener(this, 8)
        )

        binding.policyButton.setOnClickListener(
            ManageClickListener(this, 9)
        )
    }

    override fun onViewCreated(view: View) {
        // analytics is lateinit, so reading it before this runs throws
        // UninitializedPropertyAccessException.
        analytics = Firebase.analytics
    }

}
