/*
 * Robolectric tests of the menu screens (settings navigation, app settings, account settings and
 * feedback) against a one-user in-memory server. Some tests also seed preferences through a
 * Screens callback. Helpers read the current and start destinations, pop back and settle, open a
 * settings screen, and confirm a confirmation overlay after checking its title. Tests check that
 * settings persist across reopening, that an end-of-day offset shows as an hour, and that ads stay
 * on for tier 0. They also check that account changes reach the server and which email feedback
 * sends.
 */
package com.obrafen.mercury.mainpages.menu

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import api.InMemoryStreakServer
import com.iamstreaking.streaking.R
import com.obrafen.mercury.Screens
import com.obrafen.mercury.data.database.classes.Feedback
import managers.SettingsRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import state.EndOfDay
import state.PostEditingState

@RunWith(RobolectricTestRunner::class)
class MenuScreensTest {

    /**
     * tier and emailValid vary per test; login is the email shown in account settings and sent
     * with feedback once validated.
     */
    private fun user(tier: Int = 0, emailValid: Boolean = false) =
        """{"users":[{"id":1,"username":"ana","paymentTier":$tier,"login":"ana@mail.io","emailValid":$emailValid}]}"""

    private val Screens.at get() = nav.currentDestination!!.id

    private val Screens.start get() = nav.graph.startDestinationId

    private fun Screens.back() {
        nav.popBackStack()
        idle()
    }

    @Test
    fun settingsOpensAppAndAccountSettingsAndGoesBack() {
        val screens = Screens(user(), 1)
        screens.open(R.id.settingsFragment)
        screens.click(R.id.app_settings_button)
        assertEquals(R.id.appSettingsFragment, screens.at)
        screens.back()
        screens.click(R.id.account_settings_button)
        assertEquals(R.id.accountSettingsFragment, screens.at)
        screens.back()
        screens.click(R.id.back_button)
        assertEquals(screens.start, screens.at)
    }

    private fun Screens.appSettings() = open(R.id.appSettingsFragment) as AppSettingsFragment

    @Test
    fun appSettingsShowAndStoreTheEndOfDayAdsAndReminder() {
        // Preferences are written before the screens start: end of day 7, reminders on, ads off.
        val screens = Screens(user(tier = 1), 1) {
            it.putInt(PostEditingState.END_OF_DAY, 7).putBoolean(PostEditingState.REMINDERS, true).putBoolean(SettingsRepository.ADS, false)
        }
        with(screens.appSettings().binding) {
            assertEquals("7:00", streakResetTimeButton.text.toString())
            assertFalse(adsSwitch.isChecked)
            assertTrue(dailyReminderSwitch.isChecked)
            screens.click(R.id.streak_reset_time_button)
            with(ShadowDialog.getLatestDialog() as TimePickerDialog) {
                // Picking 21:00 and pressing OK shows "21:00". Both switches are then flipped, and
                // after going back and reopening, the stored values must show. Tier 1 lets ads be
                // turned on.
                updateTime(21, 0)
                getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            assertEquals("21:00", streakResetTimeButton.text.toString())
            screens.click(R.id.ads_switch)
            screens.click(R.id.daily_reminder_switch)
        }
        screens.click(R.id.back_button)
        assertEquals(screens.start, screens.at)
        with(screens.appSettings().binding) {
            assertEquals("21:00", streakResetTimeButton.text.toString())
            assertTrue(adsSwitch.isChecked)
            assertFalse(dailyReminderSwitch.isChecked)
        }
    }

    @Test
    fun endOfDayOffsetShowsAsAnHourOfTheDay() {
        val screens = Screens(user(), 1)
        // Offsets wrap into one day: 24 shows 0:00, -3 shows 21:00 and -24 shows 0:00.
        val shown = listOf(24, -3, -24).map { offset ->
            screens.activity.state.endOfDay.set(EndOfDay(offset))
            screens.appSettings().binding.streakResetTimeButton.text.toString()
        }
        assertEquals(listOf("0:00", "21:00", "0:00"), shown)
    }

    @Test
    fun adsStayOnForAFreeUser() {
        // Tier 0 with ads on: clicking the switch leaves both the switch and the stored value on.
        val screens = Screens(user(tier = 0), 1) { it.putBoolean(SettingsRepository.ADS, true) }
        val fragment = screens.appSettings()
        screens.click(R.id.ads_switch)
        assertTrue(fragment.binding.adsSwitch.isChecked)
        assertTrue(fragment.settingsRepository.ads.value)
    }

    private fun Screens.accountSettings() = open(R.id.accountSettingsFragment) as AccountSettingsFragment

    /** Opens the confirmation overlay with [button] and confirms it. */
    private fun Screens.confirm(button: Int, title: String) = (fragment as AccountSettingsFragment).binding.confirmationOverlay.also {
        // Returns the overlay so the caller can check its state after confirming.
        click(button)
        assertEquals(title, it.title.text.toString())
        it.confirmButton.performClick()
        idle()
    }

    @Test
    fun accountSettingsShowChangeAndDeleteTheAccount() {
        val screens = Screens(user(), 1)
        val fragment = screens.accountSettings()
        // networking.api is the in-memory server, so changes can be read straight from its data.
        val server = fragment.networking.api as InMemoryStreakServer
        assertTrue(screens.texts().containsAll(listOf("ana", "ana@mail.io")))
        screens.click(R.id.change_username_button)
        with(fragment.binding.changeUsernameOverlay) {
            assertEquals(listOf("Change Username", "ana"), listOf(title.text.toString(), value.text.toString()))
            value.setText("bea")
            confirmButton.performClick()
            screens.idle()
            assertEquals(View.GONE, root.visibility)
        }
        // The new username is stored on the server and also shown on screen.
        assertEquals("bea", server.data.users.single().username)
        assertTrue(screens.texts().contains("bea"))
        // The subscription step runs only when the graph includes that destination.
        if (screens.nav.graph.findNode(R.id.subscriptionFragment) != null) {
            screens.click(R.id.subscription_button)
            assertEquals(R.id.subscriptionFragment, screens.at)
            screens.back()
        }
        screens.click(R.id.back_button)
        assertEquals(screens.start, screens.at)

        screens.accountSettings()
        // Deleting removes the only user and sets userId to -1. It lands on the new-user screen if
        // the graph has one, else on the start destination, with nothing beneath.
        screens.confirm(R.id.delete_account_button, "Delete Account")
        assertTrue(server.data.users.isEmpty())
        assertEquals(-1, screens.activity.state.userId)
        assertEquals(screens.nav.graph.findNode(R.id.newUserFragment)?.id ?: screens.start, screens.at)
        assertNull(screens.nav.previousBackStackEntry)
    }

    @Test
    fun aFailedDeactivationShowsTheMessageAndKeepsTheSession() {
        // With no users on the server, deactivating user 1 fails: the toast shows, the screen and
        // the session stay, and dismiss hides the overlay.
        val screens = Screens("""{"users":[]}""", 1)
        screens.accountSettings()
        with(screens.confirm(R.id.deactivate_account_button, "Deactivate Account")) {
            assertEquals("Couldn't Connect to Server", ShadowToast.getTextOfLatestToast())
            assertEquals(R.id.accountSettingsFragment, screens.at)
            assertEquals(1, screens.activity.state.userId)
            dismissButton.performClick()
            assertEquals(View.GONE, root.visibility)
        }
    }

    /**
     * Returns the email field and label visibility taken before sending, together with the
     * feedback the server received; sending must return to the start destination.
     */
    private fun sendFeedback(emailValid: Boolean, typedEmail: String): Pair<List<Int>, List<Feedback>> {
        val screens = Screens(user(emailValid = emailValid), 1)
        val fragment = screens.open(R.id.feedbackFragment) as FeedbackFragment
        val server = fragment.networking.api as InMemoryStreakServer
        val shown = with(fragment.binding) {
            emailEdit.setText(typedEmail)
            feedbackEdit.setText("Love it")
            listOf(emailEdit.visibility, emailLabel.visibility)
        }
        screens.click(R.id.feedback_button)
        assertEquals(screens.start, screens.at)
        return shown to server.data.feedback
    }

    @Test
    fun feedbackAsksForAnUnvalidatedEmailAndSendsIt() {
        // Unvalidated email: the field and label are visible, and the typed address is sent.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE) to listOf(Feedback(1, "ana@other.io", "Love it")), sendFeedback(false, "ana@other.io"))
    }

    @Test
    fun feedbackFromAValidatedEmailSendsTheAccountEmail() {
        // Validated email: both are hidden, and the account's login is sent even though nothing
        // was typed.
        assertEquals(listOf(View.GONE, View.GONE) to listOf(Feedback(1, "ana@mail.io", "Love it")), sendFeedback(true, ""))
    }

    @Test
    fun feedbackCancelCloses() {
        val screens = Screens(user(), 1)
        screens.open(R.id.feedbackFragment)
        screens.click(R.id.cancel_button)
        assertEquals(screens.start, screens.at)
    }
}
