/*
 * Tests the discount offer, which depends on how many days ago the START_DATE setting lies. The
 * optional lambda passed to Screens writes settings before the screen opens. Continue buys the
 * selected plan only when billing answers paid. The second test opens the screen once per day
 * offset and reads the percent, price, expiry and chosen plan.
 */
package com.obrafen.mercury.mainpages.streaking.fragments

import billing.PlayBilling
import com.iamstreaking.streaking.R
import com.obrafen.mercury.Screens
import data.SubscriptionManager.PlanType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDateTime
import state.PostEditingState

@RunWith(RobolectricTestRunner::class)
class DiscountFragmentTest {

    private val server = """{"users":[{"id":1,"username":"ana","paymentTier":0}]}"""

    /** Half an hour past [days] whole days ago, so the hours left read the same for the whole test. */
    private fun daysAgo(days: Long) = LocalDateTime.now().minusDays(days).minusMinutes(30).toString()

    private fun Screens.current() = nav.currentDestination!!.id

    @Test
    fun continueBuysTheDaysPlanThroughBillingAndTheLinksOpenTheirPages() {
        // Starting two days ago selects the 17 plan.
        val screens = Screens(server, userId = 1) { it.putString(PostEditingState.START_DATE, daysAgo(2)) }
        val fragment = screens.open(R.id.discountFragment) as DiscountFragment
        assertEquals(PlanType.mystreak_premium_17, fragment.selectedPlan)
        assertEquals(screens.activity.getString(R.string.terms_url), screens.openedPage(R.id.terms_button))
        assertEquals(screens.activity.getString(R.string.privacy_policy_url), screens.openedPage(R.id.policy_button))
        // With no payment queued, continue stays on the screen.
        screens.click(R.id.continue_button)
        assertEquals(R.id.discountFragment, screens.current())
        PlayBilling.payNextPurchase(PlanType.mystreak_premium_17.name)
        screens.click(R.id.continue_button)
        assertEquals(R.id.streakerHomeFragment, screens.current())
        // The paid purchase does not change state.me's tier.
        assertEquals(0, screens.activity.state.me.value.paymentTier)
    }

    @Test
    fun theOfferFollowsTheDaysSinceTheStartAndCancelCloses() {
        val screens = Screens(server, userId = 1)
        // Opens the screen, reads the four offer texts, cancels back to home and appends the
        // selected plan's name.
        fun offer(): List<String> {
            val fragment = screens.open(R.id.discountFragment) as DiscountFragment
            val shown = with(fragment.binding) { listOf(percentOfDiscount.text, percentOff.text, newPrice.text, expireTime.text) }
            screens.click(R.id.cancel_button)
            assertEquals(R.id.streakerHomeFragment, screens.current())
            return (shown + fragment.selectedPlan).map(Any::toString)
        }
        // Days without an offer show empty texts and the free plan.
        val none = listOf("", "", "", "", "free")
        // The index is the number of days since the start. Day 0 gives 20% for 23 hours. Days 2
        // and 3 give 40%, with 47 then 23 hours left. Days 6 and 7 give 67% the same way. Day 8
        // gives 80%.
        val offers = listOf(
            listOf("20", "20% off", "23.99/year", "Expires in 23 Hours", "mystreak_premium_23"), none,
            listOf("40", "40% off", "17.99/year", "Expires in 47 Hours", "mystreak_premium_17"),
            listOf("40", "40% off", "17.99/year", "Expires in 23 Hours", "mystreak_premium_17"), none, none,
            listOf("67", "67% off", "9.99/year", "Expires in 47 Hours", "mystreak_premium_9"),
            listOf("67", "67% off", "9.99/year", "Expires in 23 Hours", "mystreak_premium_9"),
            listOf("80", "80% off", "5.99/year", "Expires in 48 Hours", "mystreak_premium_5"))
        offers.forEachIndexed { days, expected ->
            screens.activity.state.settings.edit().putString(PostEditingState.START_DATE, daysAgo(days.toLong())).commit()
            assertEquals("day $days", expected, offer())
        }
        // After day 7 the last offer runs for two days from the gift date.
        screens.activity.state.giftDateString.value = daysAgo(1)
        // A gift date one day and half an hour back leaves 23 whole hours of the two-day window.
        assertEquals("Expires in 23 Hours", offer()[3])
    }
}
