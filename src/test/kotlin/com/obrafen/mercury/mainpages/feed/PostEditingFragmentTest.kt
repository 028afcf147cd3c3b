/*
 * Opens the post editor for one image post by user 2. It checks that the editor shows the post,
 * that update saves new text and a newly picked image, that delete needs a confirming tap, and
 * that cancel closes it. Every close goes through closeWith, which waits until navigation leaves
 * the editor and then expects the home screen.
 */
package com.obrafen.mercury.mainpages.feed

import android.graphics.Color
import android.view.View
import com.iamstreaking.streaking.R
import com.obrafen.mercury.Screens
import com.obrafen.mercury.mainpages.feed.fragments.PostEditingFragment
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PostEditingFragmentTest {
    private fun editor() = feedScreens(listOf(post(1, "Old text", media = """{"mediaType":"IMAGE","imageUrl":"${png().path}"}""")))
        .apply { go(R.id.postEditingFragment, "postId" to 1) }

    private val Screens.binding get() = (fragment as PostEditingFragment).binding

    /** Taps [button]; the editor closes 150 ms later. */
    private fun Screens.closeWith(button: Int) {
        click(button)
        // waitFor advances both clocks in 50 ms steps, so the delayed close can happen within its
        // 5 s limit.
        waitFor { nav.currentDestination!!.id != R.id.postEditingFragment }
        assertEquals(R.id.streakerHomeFragment, nav.currentDestination!!.id)
    }

    @Test
    fun showsTheTextAndImageInTheAuthorsColourAndUpdateSavesTheText() {
        val screens = editor()
        with(screens.binding) {
            assertEquals("Old text", "${postContentText.text}")
            assertNotNull(image.drawable)
            assertEquals(listOf(View.VISIBLE, View.GONE), listOf(image.visibility, video.visibility))
            assertEquals(Color.parseColor("#4FB36A"), deleteButton.backgroundTintList!!.defaultColor)
            assertNull(updateButton.backgroundTintList)
            postContentText.setText("New text")
        }
        val picked = png(16)
        screens.click(R.id.image)
        // Hands the picker's result to the activity directly, as if this image had been chosen.
        screens.activity.onImagePicked(picked.path)
        screens.closeWith(R.id.update_button)
        screens.go(R.id.postEditingFragment, "postId" to 1)
        assertEquals("New text", "${screens.binding.postContentText.text}")
        val media = runBlocking { (screens.fragment as PostEditingFragment).model.loadPost(1) }.media.single()
        // The saved media points at a file with the same bytes as the picked 16-pixel-wide PNG,
        // not the post's first 8-pixel one.
        assertArrayEquals(picked.readBytes(), File(media.imageUrl!!).readBytes())
    }

    @Test
    fun deleteAsksThenDeletesThePost() {
        val screens = editor()
        assertEquals(View.GONE, screens.binding.confirmButton.visibility)
        screens.click(R.id.delete_button)
        screens.closeWith(R.id.confirm_button)
        screens.open(R.id.communityFragment)
        // After the deletion, the feed has no posts left.
        assertEquals(0, screens.list(R.id.post_list).adapter!!.itemCount)
    }

    @Test
    fun cancelCloses() {
        val screens = editor()
        screens.closeWith(R.id.cancel_button)
        // Cancel also sets the activity's dismiss state.
        assertNotNull(screens.activity.state.dismissState.value)
    }
}
