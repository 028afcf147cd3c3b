/*
 * Drives the post composer against an in-memory server where user 1 is a member of group 1. The
 * tests cover camera capture, a gallery pick, the streak and group pickers, and posting. Captured
 * or picked media go into the fragment's mediaUploads map, one part per media type, and part()
 * reads a part back as content type and bytes; retaking or removing media empties the map. The
 * pickers open as a sheet or a dialog outside the fragment's view, so pickFirst lays them out by
 * hand before it taps a row.
 */
package com.obrafen.mercury.mainpages.feed

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.iamstreaking.streaking.R
import com.obrafen.mercury.Screens
import com.obrafen.mercury.data.database.classes.Media.MEDIATYPE
import com.obrafen.mercury.mainpages.feed.fragments.PostFragment
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import sheets.StreakPickerSheet

@RunWith(RobolectricTestRunner::class)
class PostFragmentTest {
    /**
     * [args] go into the navigation bundle, for example a preset streak and group.
     */
    private fun composer(vararg args: Pair<String, Any?>) =
        feedScreens(emptyList(), """"groups":[{"id":1,"name":"Swimmers"}],"members":[{"groupId":1,"userId":1}]""").apply { go(R.id.postFragment, *args) }

    private val Screens.post get() = fragment as PostFragment
    private val Screens.layout get() = post.binding.postCreationLayout

    /** Lays out a sheet's [root] and taps the first row of its list [list]. */
    private fun Screens.pickFirst(root: View, list: Int) {
        // Without a measure and layout pass the RecyclerView has no child views and getChildAt(0)
        // would return null; the width is fixed at 1080 and the height may grow up to 1920.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        root.layout(0, 0, 1080, root.measuredHeight)
        root.findViewById<RecyclerView>(list).getChildAt(0).performClick()
        idle()
    }

    /** The part of the given type, as its content type and bytes. */
    private fun Screens.part(type: MEDIATYPE) = post.mediaUploads[type]!!.body.let { "${it.contentType()}" to Buffer().also(it::writeTo).readByteArray() }

    /**
     * Decodes the PNG bytes only to read the width, which tells which image a part holds.
     */
    private fun width(png: ByteArray) = BitmapFactory.decodeByteArray(png, 0, png.size).width

    @Test
    fun aPhotoPostWithTextStreakAndGroupIsSentAndShowsInTheFeed() {
        val screens = composer()
        // Opening the composer requests these four permissions together, in this order.
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_VIDEO),
            shadowOf(screens.activity).lastRequestedPermission.requestedPermissions.toList())
        screens.click(R.id.camera_button)
        // The camera view hides the composing layout until a capture is used.
        assertEquals(View.GONE, screens.layout.root.visibility)
        screens.click(R.id.capture_button)
        assertEquals("Use Image", screens.post.binding.useButton.text)
        screens.click(R.id.use_button)
        with(screens.layout) {
            assertNotNull(postImage.drawable)
            assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), listOf(cameraButton, mediaButton, removeImageButton).map { it.visibility })
            postText.setText("Morning run")
            screens.click(R.id.select_streak_button)
            // The streak picker is a sheet in the activity's fragment manager, and its first row
            // is user 1's streak Run.
            screens.pickFirst(screens.activity.supportFragmentManager.fragments.filterIsInstance<StreakPickerSheet>().single().requireView(), R.id.streak_recycler)
            assertEquals(listOf("Run", "4", "days"), listOf(streakName, streakCount, streakType).map { "${it.text}" })
            screens.click(R.id.group_name_text)
            // The group picker is a dialog whose list is itself the root passed here; its first
            // row is the group that user 1 belongs to.
            screens.pickFirst(ShadowDialog.getLatestDialog().findViewById(R.id.group_recycler), R.id.group_recycler)
            assertEquals("Swimmers", groupNameText.text)
        }
        screens.click(R.id.post_button)
        assertEquals(R.id.streakerHomeFragment, screens.nav.currentDestination!!.id)
        screens.open(R.id.communityFragment)
        // Entries 0, 2, 5 and 10 of the new first row hold the author, streak, text and group.
        assertEquals(listOf("ana", "Run", "Morning run", "Swimmers"), screens.texts(screens.list(R.id.post_list).getChildAt(0)).slice(listOf(0, 2, 5, 10)))
    }

    @Test
    fun thePostButtonTurnsActiveOnlyWithTextAndAStreakAndDoesNothingBefore() {
        // The arguments preset streak 1 and the group, so only the text decides whether posting is
        // allowed.
        val screens = composer("streakId" to 1, "groupID" to "1", "groupName" to "Swimmers")
        val layout = screens.layout
        assertEquals(listOf("Run", "Swimmers"), listOf(layout.streakName.text, layout.groupNameText.text).map { "$it" })
        // With no text yet, the tap leaves the composer open.
        screens.click(R.id.post_button)
        assertEquals(R.id.postFragment, screens.nav.currentDestination!!.id)
        layout.postText.setText("Swam")
        assertEquals(screens.activity.getColor(R.color.primary_dark_blue), layout.postButton.backgroundTintList!!.defaultColor)
        layout.postText.setText("")
        assertEquals(screens.activity.getColor(R.color.light_gray), layout.postButton.backgroundTintList!!.defaultColor)
    }

    @Test
    fun capturesAreSentAsPartsOfTheirTypeAndARetakeDropsThem() {
        val screens = composer()
        screens.click(R.id.camera_button)
        screens.click(R.id.record_button)
        assertEquals("Use Video", screens.post.binding.useButton.text)
        assertNotNull(screens.post.binding.videoPreview.player)
        // The video part's size equals that of the recorded file behind selectedVideoUri.
        assertEquals("video/mp4" to java.io.File(screens.post.selectedVideoUri!!.path!!).length(), screens.part(MEDIATYPE.VIDEO).let { it.first to it.second.size.toLong() })
        screens.click(R.id.retake_media_button)
        assertEquals(emptySet<MEDIATYPE>(), screens.post.mediaUploads.keys)
        screens.click(R.id.capture_button)
        // After the retake, capturing a photo yields an image part, a PNG 64 pixels wide.
        assertEquals("image/png" to 64, screens.part(MEDIATYPE.IMAGE).let { it.first to width(it.second) })
    }

    @Test
    fun aGalleryPickBecomesThePostsImageUntilRemoved() {
        val screens = composer()
        screens.click(R.id.media_button)
        val activity = shadowOf(screens.activity)
        // Answers the gallery request with a 20-pixel-wide PNG, and the image part then has that
        // width.
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png(20))))
        screens.idle()
        assertEquals(20, width(screens.part(MEDIATYPE.IMAGE).second))
        screens.click(R.id.remove_image_button)
        assertNull(screens.layout.postImage.drawable)
        assertEquals(emptySet<MEDIATYPE>(), screens.post.mediaUploads.keys)
        assertEquals(View.VISIBLE, screens.layout.mediaButton.visibility)
    }
}
