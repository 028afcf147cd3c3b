/*
 * Shows a screen for editing one post, found by the postId navigation argument and loaded through
 * the injected model each time the fragment resumes. The loaded post supplies the accent color,
 * the text and the first media item. That media type picks one group of views to show and hides
 * the others, then loads the image or video and attaches the type's click listener. Cancel and
 * delete are wired once in onViewCreated. close releases any player, publishes a dismissal to the
 * shared state, waits briefly and navigates up.
 */
package com.obrafen.mercury.mainpages.feed.fragments

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obrafen.mercury.data.database.classes.Media.MEDIATYPE
import com.obrafen.mercury.databinding.FragmentPostEditBinding
import com.iamstreaking.streaking.R
import androidx.media3.exoplayer.ExoPlayer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import managers.CancelAnytimeClickListener
import images.ImageManager
import managers.VideoManager
import models.PostEditingDismissed
import models.PostEditingModel
import state.PostEditingState
import styling.applyBackground
import styling.applyCornerShape
import styling.applyTint
import styling.parseColor
import theme.ThemeColors
import listeners.AudioClickListener
import listeners.ConfirmClickListener
import listeners.ImageClickListener
import listeners.MonthlyPurchaseClickListener
import ui.BindingFragment
import ui.PostEditingArgs
import ui.TermsClickListener
import ui.UpdateClickListener
import widgets.EditTextClickListener

@AndroidEntryPoint(BindingFragment::class)
class PostEditingFragment : Hilt_PostEditingFragment<FragmentPostEditBinding>
    (FragmentPostEditBinding::bind, R.layout.fragment_post_edit) {

    @Inject lateinit var state : PostEditingState
    @Inject lateinit var imageManager : ImageManager
    @Inject lateinit var videoManager : VideoManager


    @Inject lateinit var model: PostEditingModel


    private val navArgs: PostEditingArgs by navArgs()

    var mediaPlayer : ExoPlayer? = null
    private var hiddenPlayer : ExoPlayer? = null
    /**
     * Checked before loading an image or video, so a true value skips the load on resume; this
     * class only reads it.
     */
    var mediaLoaded = false
    var mediaPath: String? = null

    var mediaType: MEDIATYPE? = null

    /**
     * Lazy, so the binding is first touched in onResume, after the view exists.
     */
    private val audioViews by lazy {
        listOf(
            binding.audioBackground, binding.audioTrackName, binding.minutesLabel,
            binding.secondsLabel, binding.audioHint
        )
    }

    private val videoViews by lazy {
        arrayOf(binding.videoSelectorText, binding.video )
    }

    private val imageViews by lazy {
        arrayOf(binding.image )
    }

    /**
     * Array form of audioViews, so it can be spread with * into the hide lists and returned as a
     * display group.
     */
    private val audioViewArray by lazy {
        audioViews.toTypedArray()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so text, colors, visibility and listeners are applied again each
        // time the screen returns.
        lifecycleScope.launch {
            val postId = navArgs.postId
            val post = model.loadPost(postId)

            binding.apply {

                // One parsed color styles the update, delete, video selector and audio background
                // views. The confirm button takes a theme attribute instead.
                val color = post.userColor.parseColor()

                updateButton.applyCornerShape(R.id.three_corners_left, color, 30f, 0f, 30f, 30f)
                deleteButton.applyTint(color)
                confirmButton.applyTint(ThemeColors.colorFromAttr(R.attr.visual_rework_red, confirmButton))
                videoSelectorText.applyBackground(color)
                audioBackground.applyBackground(color)

                val postText = post.text
                postContentText.setText(postText)
                postContentText.setOnClickListener(EditTextClickListener(binding, 2))

                val updateClickListener = UpdateClickListener(binding,this@PostEditingFragment, post, 0)
                binding.updateButton.setOnClickListener(updateClickListener)

                val confirmClickListener = ConfirmClickListener(this@PostEditingFragment, 4, post)
                confirmButton.setOnClickListener(confirmClickListener)

                // Only the first media item is used. With no media, or a null type, no view's
                // visibility is changed here.
                val media = post.media.firstOrNull()

                media?.mediaType?.let { mediaType ->

                    val (mediaToDisplay, mediaToHide) = when (mediaType) {
                        MEDIATYPE.VIDEO -> Pair(videoViews, listOf(*audioViewArray, *imageViews))
                        MEDIATYPE.AUDIO -> Pair(audioViewArray, listOf(*videoViews, *imageViews))
                        MEDIATYPE.IMAGE -> Pair(imageViews, listOf(*videoViews, *audioViewArray))
                        MEDIATYPE.TEXT -> Pair(emptyArray<View>(), listOf(*videoViews, *audioViewArray, *imageViews))

                        else -> Pair(
                            emptyArray<View>(), listOf(
                                *videoViews, *audioViewArray, *imageViews
                            )
                        )
                    }

                    mediaToDisplay.forEach { it.isVisible = true }
                    mediaToHide.forEach { it.isVisible = false }

                    // Second pass over the same type: it records mediaType on the fragment and
                    // attaches loading and listeners. Visibility was settled above.
                    when (mediaType) {
                        MEDIATYPE.IMAGE -> {
                            this@PostEditingFragment.mediaType = MEDIATYPE.IMAGE
                            if(!mediaLoaded) {
                                // A null imageUrl skips the load, but the click listener is still
                                // attached.
                                post.media.first().imageUrl?.let { url -> imageManager.load(image, url, null) }
                            }
                            image.setOnClickListener(ImageClickListener(this@PostEditingFragment, 2, this))
                        }
                        MEDIATYPE.VIDEO -> {
                            this@PostEditingFragment.mediaType = MEDIATYPE.VIDEO
                            if(!mediaLoaded) {
                                // A null mp4Url likewise skips the video load.
                                post.media.first().mp4Url?.let { url -> videoManager.load(video, url) }
                            }
                            videoSelectorText.setOnClickListener(MonthlyPurchaseClickListener(this@PostEditingFragment, 3, this))
                        }
                        MEDIATYPE.AUDIO -> {
                            this@PostEditingFragment.mediaType = MEDIATYPE.AUDIO
                            audioHint.isVisible = true
                            audioBackground.isVisible = true
                            audioTrackName.isVisible = true
                            audioHint.setOnClickListener(AudioClickListener(1, this, this@PostEditingFragment, audioHint))
                        }
                        MEDIATYPE.TEXT -> this@PostEditingFragment.mediaType = MEDIATYPE.TEXT
                        else -> { }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            cancelButton.setOnClickListener(TermsClickListener(this@PostEditingFragment, 0))
            deleteButton.setOnClickListener(CancelAnytimeClickListener(this, 2))
        }
    }

    /**
     * The player is stopped and released before the reference is cleared, so it is not left
     * holding resources after navigation.
     */
    fun close() {
        // This block is suspended while the lifecycle is below CREATED.
        lifecycleScope.launchWhenCreated {
            mediaPlayer?.apply {
                stop()
                release()
            }
            mediaPlayer = null
            // A new PostEditingDismissed is set before navigating, so observers of dismissState
            // get it while this fragment is still on the back stack.
            state.dismissState.value = PostEditingDismissed()
            // Waits 150 ms after publishing the dismissal before the fragment is popped.
            delay(150)
            findNavController().navigateUp()
        }
    }
}
