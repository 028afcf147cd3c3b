/*
 * Opens the single-post screen reached from a notification, for one post in group 1, and checks
 * its card, text and media. An image post fills the image view and hides the video view. A video
 * post gets a player bound to the video view, and that player is released once the screen is
 * popped off the back stack.
 */
package com.obrafen.mercury.mainpages.feed

import android.view.View
import com.iamstreaking.streaking.R
import com.obrafen.mercury.mainpages.feed.fragments.NotificationPostFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationPostFragmentTest {
    /**
     * [media] is the JSON of the post's only media entry; [more] adds collections such as groups,
     * likes and replies.
     */
    private fun open(media: String, vararg more: String) =
        feedScreens(listOf(post(1, "Morning swim", groupId = 1, media = media)), *more).apply { go(R.id.notificationPostFragment, "postId" to 1) }

    @Test
    fun showsThePostsCardTextAndImage() {
        val screens = open("""{"mediaType":"IMAGE","imageUrl":"${png().path}"}""", """"groups":[{"id":1,"name":"Swimmers"}]""",
            """"likes":[{"postId":1,"userId":1},{"postId":1,"userId":2}]""", """"replies":[{"id":1,"postId":1,"userId":1}]""")
        val binding = (screens.fragment as NotificationPostFragment).binding
        // Two likes and one reply give the card's counts of 2 and 1.
        assertEquals(listOf("ben", "More", "Swim", "7", "weeks", "Morning swim", "2", "1", "Group", "", "Swimmers", "Adopt"),
            screens.texts(binding.card.root))
        assertEquals(listOf("Morning swim"), screens.texts(binding.text))
        assertNotNull(binding.image.drawable)
        assertEquals(View.GONE, binding.video.visibility)
    }

    @Test
    fun playsTheVideoInAPlayerThatIsReleasedWhenTheScreenStops() {
        // An empty temporary file is enough for the player to be created.
        val screens = open("""{"mediaType":"VIDEO","mp4Url":"${File.createTempFile("clip", ".mp4").path}"}""")
        val fragment = screens.fragment as NotificationPostFragment
        val player = fragment.player!!
        assertSame(player, fragment.binding.video.player)
        assertFalse(player.isReleased)
        screens.nav.popBackStack()
        screens.idle()
        assertTrue(player.isReleased)
    }
}
