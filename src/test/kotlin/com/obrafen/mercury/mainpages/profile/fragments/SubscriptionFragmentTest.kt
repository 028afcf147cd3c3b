/*
 * Tests the subscription screen for a user with paymentTier 0. PlayBilling.payNextPurchase is used
 * to make the next purchase of one named plan succeed. current reads the destination id. Plan
 * buttons only leave the screen after a paid answer, and the user's stored tier is not changed by
 * the purchase.
 */
package com.obrafen.mercury.mainpages.profile.fragments

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import billing.PlayBilling
import com.iamstreaking.streaking.R
import com.obrafen.mercury.Screens
import data.SubscriptionManager.PlanType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubscriptionFragmentTest {

    private val server = """{"users":[{"id":1,"username":"ana","paymentTier":0}]}"""

    private fun Screens.current() = nav.currentDestination!!.id

    @Test
    fun plansStayUnpaidAndTheLinksOpenTheirPages() {
        val screens = Screens(server, userId = 1)
        val fragment = screens.open(R.id.subscriptionFragment) as SubscriptionFragment
        val text = fragment.binding.cancelAnytime.text as Spanned
        assertEquals("Cancel anytime on the Google Play Subscription Page", text.toString())
        // Exactly one bold span and one underline span are expected.
        val bold = text.getSpans(0, text.length, StyleSpan::class.java).single()
        assertEquals(Typeface.BOLD, bold.style)
        for (span in listOf(bold, text.getSpans(0, text.length, UnderlineSpan::class.java).single())) {
            // Both spans run from 22 to the end. "Cancel anytime on the " is 22 characters, so
            // they cover "Google Play Subscription Page".
            assertEquals(listOf(22, text.length), listOf(text.getSpanStart(span), text.getSpanEnd(span)))
        }
        // With no payment queued, neither plan button leaves the screen or changes the tier.
        screens.click(R.id.monthly_button)
        screens.click(R.id.yearly_button)
        assertEquals(R.id.subscriptionFragment, screens.current())
        assertEquals(0, screens.activity.state.me.value.paymentTier)
        // Each link view is paired with the string resource holding the page it must open.
        val pages = listOf(R.id.cancel_anytime to R.string.play_subscriptions_url, R.id.terms_button to R.string.terms_url,
            R.id.policy_button to R.string.privacy_policy_url)
        for ((button, page) in pages) assertEquals(screens.activity.getString(page), screens.openedPage(button))
        screens.click(R.id.cancel_button)
        assertEquals(R.id.streakerHomeFragment, screens.current())
    }

    @Test
    fun eachButtonBuysItsOwnPlanAndAPaidAnswerClosesThePage() {
        val screens = Screens(server, userId = 1)
        // Maps each plan to the button that buys it.
        val buttons = mapOf(PlanType.mystreak_premium_monthly to R.id.monthly_button, PlanType.mystreak_premium_yearly to R.id.yearly_button)
        for ((plan, button) in buttons) {
            screens.open(R.id.subscriptionFragment)
            PlayBilling.payNextPurchase(plan.name)
            // Pressing the other plan's button does not consume the payment queued for this plan,
            // so the screen stays open.
            screens.click(buttons.values.single { it != button })
            assertEquals(R.id.subscriptionFragment, screens.current())
            screens.click(button)
            assertEquals(R.id.streakerHomeFragment, screens.current())
            // Even after a paid answer, state.me still reports tier 0.
            assertEquals(0, screens.activity.state.me.value.paymentTier)
        }
    }
}
