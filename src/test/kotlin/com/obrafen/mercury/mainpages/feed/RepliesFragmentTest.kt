/*
 * Robolectric tests of the replies screen. A helper builds a two-post feed with server replies,
 * opens the community tab, and then navigates to the replies screen with a post index. One test
 * checks the post card, the reply list, the comment field's keyboard setup, sending a comment with
 * the Done action, and opening the post by tapping a reply. The other test checks that a negative
 * index shows a toast and returns to the community tab.
 */
package com.obrafen.mercury.mainpages.feed

import android.text.InputType
import android.view.inputmethod.EditorInfo
import com.iamstreaking.streaking.R
import com.obrafen.mercury.mainpages.feed.fragments.NotificationPostFragment
import com.obrafen.mercury.mainpages.feed.fragments.RepliesFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RepliesFragmentTest {
    /** The feed, then the replies of the post at [index] in it (the newest post, 2, is at 0). */
    private fun replies(index: Int) = feedScreens(listOf(post(1, "Swam"), post(2, "Ran 5k", streakId = 1)),
        """"replies":[{"id":1,"postId":2,"userId":1,"text":"Great"},{"id":2,"postId":2,"userId":2,"text":"Thanks"},{"id":3,"postId":1}]"""
    ).apply {
        // Opening the community tab first puts it under the replies screen on the back stack, and
        // the invalid-index test expects to land back on it.
        open(R.id.communityFragment)
        go(R.id.repliesFragment, "postIndex" to index)
    }

    @Test
    fun showsThePostAndItsRepliesSendsACommentOnDoneAndATapOpensThePost() {
        val screens = replies(0)
        val binding = (screens.fragment as RepliesFragment).binding
        // The streak label is appended after the card's texts, so one assertion checks the card in
        // screen order followed by the label.
        assertEquals(listOf("ben", "Run", "4", "completions", "Ran 5k"), screens.texts(binding.cardBackground) + "${binding.streakText.text}")
        val list = binding.commentRecyclerView
        assertEquals(listOf("ana", "Great", "0", "Reply", "ben", "Thanks", "0", "Reply"), screens.texts(list))
        // Creating an input connection fills the EditorInfo with the field's input type and IME
        // options, so the keyboard setup can be read without showing a keyboard.
        val keyboard = EditorInfo().also { binding.comment.onCreateInputConnection(it) }
        // Masking keeps only the input class, the action bits and the no-enter flag, so other
        // flags don't affect the comparison; the expected value requires the Done action with the
        // no-enter flag clear.
        assertEquals(listOf(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_DONE),
            listOf(keyboard.inputType and InputType.TYPE_MASK_CLASS, keyboard.imeOptions and (EditorInfo.IME_MASK_ACTION or EditorInfo.IME_FLAG_NO_ENTER_ACTION)))
        binding.comment.setText("Well done")
        binding.comment.onEditorAction(EditorInfo.IME_ACTION_DONE)
        screens.idle()
        // The sent comment shows up as the last row's four texts, and the field is emptied after
        // sending.
        assertEquals(listOf("ana", "Well done", "0", "Reply"), screens.texts(list).takeLast(4))
        assertEquals("", "${binding.comment.text}")
        // Child 1 is the second reply row; tapping it must open the notification-post screen for
        // post 2, the post whose replies are listed.
        list.getChildAt(1).performClick()
        screens.idle()
        assertEquals(2, (screens.fragment as NotificationPostFragment).args.postId)
    }

    @Test
    fun anInvalidPostIndexSaysSoAndLeaves() {
        val screens = replies(-1)
        // Index -1 is outside the feed, so the screen shows this toast and goes back to the
        // community destination.
        assertEquals("Must click on a valid post", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.communityFragment, screens.nav.currentDestination!!.id)
    }
}
