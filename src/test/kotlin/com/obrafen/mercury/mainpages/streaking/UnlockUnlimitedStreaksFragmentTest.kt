/*
 * Tests the unlimited-streaks unlock screen, where ana's record shows 2 friends joined. progress
 * reads the progress bar value, the joined count and the total label as strings. The first test
 * checks the shown numbers, the invite share and the cancel button. The second checks that a local
 * change to the record updates the screen, and that returning to the screen reloads the server's
 * value.
 */
package com.obrafen.mercury.mainpages.streaking

import android.content.Intent
import com.iamstreaking.streaking.R
import com.obrafen.mercury.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UnlockUnlimitedStreaksFragmentTest {

    private val server = """{"users":[{"id":1,"username":"ana","friendsJoined":2},{"id":2,"username":"bo","friendsJoined":1}]}"""

    private fun Screens.progress() = with((fragment as UnlockUnlimitedStreaksFragment).binding) {
        listOf(friendsInvitedProgressBar.progress.toString(), numberOfFriendsJoined.text, friendsJoinedTotal.text).map(Any::toString)
    }

    @Test
    fun showsTheFriendsWhoJoinedSharesAnInviteAndCloses() {
        val screens = Screens(server, userId = 1)
        screens.open(R.id.unlockUnlimitedStreaksFragment)
        // Two friends of a target of three: bar at 2, count 2, total "/3".
        assertEquals(listOf("2", "2", "/3"), screens.progress())
        screens.click(R.id.send_invite_button)
        // The invite opens a chooser that wraps an ACTION_SEND intent naming ana's username.
        val chooser = shadowOf(screens.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val invite = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, invite.action)
        assertEquals("Join me on Streaking! When you sign up, enter my username: ana", invite.getStringExtra(Intent.EXTRA_TEXT))
        screens.click(R.id.cancel_button)
        assertEquals(R.id.streakerHomeFragment, screens.nav.currentDestination!!.id)
    }

    @Test
    fun progressFollowsTheRecordAndIsReloadedWhenTheScreenShowsAgain() {
        val screens = Screens(server, userId = 1)
        screens.open(R.id.unlockUnlimitedStreaksFragment)
        val me = screens.activity.state.me
        me.value = me.value.copy(friendsJoined = 5)
        screens.idle()
        // With 5 joined, the count shows 5 but the bar stops at 3.
        assertEquals(listOf("3", "5", "/3"), screens.progress())
        // Leaving and coming back reloads the record from the server, so the local change to 5 is
        // replaced by 2.
        screens.open(R.id.lawOneFragment)
        screens.nav.popBackStack()
        screens.idle()
        assertEquals(listOf("2", "2", "/3"), screens.progress())
    }
}
