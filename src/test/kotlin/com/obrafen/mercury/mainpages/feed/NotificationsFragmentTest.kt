/*
 * Runs the notifications screen on an in-memory server and checks its three lists (new, invites
 * and read) together with the visibility of the new and invite labels. User 1 gets one
 * notification whose read flag the test chooses, one read notification and an invite to user 2's
 * streak 7; the notification for user 2 must never show. The server is reached through the
 * fragment's data model, so a test can both check what a tap wrote and add rows behind the screen.
 */
package com.obrafen.mercury.mainpages.feed

import android.view.View
import api.InMemoryStreakServer
import com.iamstreaking.streaking.R
import com.obrafen.mercury.Screens
import com.obrafen.mercury.data.database.classes.Invite
import com.obrafen.mercury.data.database.classes.Notification
import com.obrafen.mercury.databinding.FragmentNotificationBinding
import com.obrafen.mercury.mainpages.feed.fragments.NotificationsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationsFragmentTest {

    /**
     * [unread] sets only notification 1's read flag; the rest of the data is fixed.
     */
    private fun data(unread: Boolean) = """{"users":[{"id":1,"username":"ana"},{"id":2,"username":"bea"}],
        "streaks":[{"id":7,"userId":2,"name":"Swim","type":1,"timesPer":3}],
        "notifications":[{"id":1,"userId":1,"text":"bea liked your post","read":${!unread}},{"id":2,"userId":1,"text":"cal replied","read":true},
          {"id":3,"userId":2,"text":"not for ana"}],
        "invites":[{"id":1,"userId":1,"fromUsername":"bea","streakId":7,"streakName":"Swim"}]}"""

    private fun Screens.notifications() = open(R.id.notificationsFragment) as NotificationsFragment

    private val NotificationsFragment.server get() = allUnreadNotificationsDataModel.api as InMemoryStreakServer

    private fun Screens.shown(binding: FragmentNotificationBinding) = with(binding) {
        listOf(texts(newNotificationRecycler), texts(inviteNotificationRecycler), texts(readNotificationRecycler)) to
            listOf(newLabel.visibility, inviteLabel.visibility)
    }

    /**
     * Clicks the first view with [id] inside [list], which is that button on the first row.
     */
    private fun Screens.tap(list: View, id: Int) {
        list.findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun listsMarkReadAcceptAndGoBack() {
        val screens = Screens(data(unread = true), 1)
        val fragment = screens.notifications()
        val binding = fragment.binding
        assertEquals(listOf(listOf("bea liked your post"), listOf("bea invites you to Swim", "Accept", "Decline"), listOf("cal replied")) to
            listOf(View.VISIBLE, View.VISIBLE), screens.shown(binding))
        assertEquals(1, fragment.allUnreadNotificationsDataModel.unreadCount.value)

        // Tapping the only new notification marks every notification of user 1 as read on the
        // server and moves it to the read list; with the new list empty, its label hides.
        binding.newNotificationRecycler.getChildAt(0).performClick()
        screens.idle()
        assertTrue(fragment.server.data.notifications.all { it.read || it.userId != 1 })
        assertEquals(listOf(emptyList<String>(), listOf("bea invites you to Swim", "Accept", "Decline"), listOf("bea liked your post", "cal replied")) to
            listOf(View.GONE, View.VISIBLE), screens.shown(binding))
        assertEquals(0, fragment.allUnreadNotificationsDataModel.unreadCount.value)

        // Accepting removes the invite and adds Swim to the signed-in user's streaks.
        screens.tap(binding.inviteNotificationRecycler, R.id.accept_button)
        assertTrue(fragment.server.data.invites.isEmpty())
        assertEquals(listOf("Swim"), screens.activity.streakDataModel.streaks.value.map { it.name })
        assertEquals(View.GONE to emptyList<String>(), binding.inviteLabel.visibility to screens.texts(binding.inviteNotificationRecycler))

        screens.click(R.id.back_arrow)
        assertEquals(screens.nav.graph.startDestinationId, screens.nav.currentDestination!!.id)
    }

    @Test
    fun labelsFollowTheCountsAndTheScreenReloadsWhenShownAgain() {
        val screens = Screens(data(unread = false), 1)
        val fragment = screens.notifications()
        assertEquals(listOf(View.GONE, View.VISIBLE), screens.shown(fragment.binding).second)

        screens.tap(fragment.binding.inviteNotificationRecycler, R.id.decline_button)
        assertTrue(fragment.server.data.invites.isEmpty())
        // Declining leaves the server with only streak 7, and with no invites left both labels
        // hide.
        assertEquals(listOf(7), fragment.server.data.streaks.map { it.id })
        assertEquals(listOf(View.GONE, View.GONE), screens.shown(fragment.binding).second)

        // These rows are written straight into the server data; the notification reaches the new
        // list and the invite reaches the invites list once the screen loads again.
        fragment.server.data.notifications += Notification(4, 1, "dan follows you")
        fragment.server.data.invites += Invite(2, 1, "dan", 7, "Swim")
        screens.open(R.id.lawOneFragment)
        // The unread count already reads 1 while another screen is on top.
        assertEquals(1, fragment.allUnreadNotificationsDataModel.unreadCount.value)
        screens.nav.popBackStack()
        screens.idle()
        assertEquals(listOf(listOf("dan follows you"), listOf("dan invites you to Swim", "Accept", "Decline"),
            listOf("bea liked your post", "cal replied")) to listOf(View.VISIBLE, View.VISIBLE), screens.shown(fragment.binding))
    }
}
