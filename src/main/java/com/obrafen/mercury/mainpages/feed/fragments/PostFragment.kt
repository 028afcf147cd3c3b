/*
 * Builds a post from typed text, an optional photo or video from the camera or media picker, a
 * chosen streak and an optional group. onViewCreated reads the navigation arguments, wires every
 * button to a listener or callback object built with this fragment, and requests any missing
 * camera, storage and video permissions in one call. Captured or picked media reaches setVideoMode
 * and setMediaType, which fill the previews and store one upload part per media type in
 * mediaUploads. showStreakPicker sets selectedStreak, which isPostReady combines with the text to
 * decide how the post button is colored.
 */
package com.obrafen.mercury.mainpages.feed.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.obrafen.mercury.data.database.classes.Media
import com.obrafen.mercury.data.database.classes.streaks.Streak
import com.iamstreaking.streaking.R
import compression.VideoCompressor
import databinding.FragmentPostBinding
import databinding.PostCreationLayoutBinding
import datamodel.StreakDataModel
import models.PostEditingModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import listeners.CameraButtonClickListener
import listeners.CameraPreviewClickListener
import listeners.MediaButtonClickListener
import listeners.PostButtonClickListener
import listeners.RecentPostsClickListener
import managers.CameraManager
import managers.VideoManager
import network.NetworkMonitor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import permissions.Permissions
import sheets.StreakPickerSheet
import theme.ThemeColors
import ui.BindingFragment
import ui.CaptureMode
import ui.FollowingCollapseListener
import ui.GroupSelectClickListener
import ui.PhotoCaptureCallback
import ui.PostFragmentArgs
import ui.PostTextWatcher
import ui.StreakBackgroundClickListener
import ui.TermsClickListener
import ui.VideoCaptureCallback
import utils.MediaUtils
import java.io.ByteArrayOutputStream
import java.util.UUID

@AndroidEntryPoint(BindingFragment::class)
class PostFragment :
    Hilt_PostFragment<FragmentPostBinding>(FragmentPostBinding::bind, R.layout.fragment_post) {
    // region setting vars
    val args by navArgs<PostFragmentArgs>()
    /**
     * Turns args.streakId into a Streak, both for the early fill and for the later view setup in
     * onViewCreated.
     */
    @Inject lateinit var streakDataModel: StreakDataModel
    /**
     * Stays null until set from the navigation argument or the picker sheet; isPostReady needs it
     * non-null, and fillWithStreakData throws on its !! if it is null.
     */
    var selectedStreak: Streak? = null
    //endregion

    lateinit var networkMonitor: NetworkMonitor
    /**
     * Holds at most one part per media type, because each new image or video overwrites the
     * earlier entry under the same key.
     */
    val mediaUploads = mutableMapOf<Media.MEDIATYPE, MultipartBody.Part>()

    var videoCompressor: VideoCompressor? = null
    /**
     * setMediaType reads this for IMAGE; if it is null, that branch does nothing, but mediaType is
     * still changed.
     */
    var selectedBitmap: Bitmap? = null
    /**
     * setMediaType reads this for VIDEO in the same way: when it is null, nothing is uploaded or
     * previewed.
     */
    var selectedVideoUri: Uri? = null

    /**
     * Stays null unless args.groupID is something other than "-1".
     */
    var groupId: Int? = null

    @Inject lateinit var postRepository: PostEditingModel

    @Inject lateinit var cameraManager: CameraManager
    @Inject lateinit var videoManager: VideoManager


    /**
     * The setter is renamed for the JVM because its default name would clash with the
     * setMediaType(type) function below, which has the same signature.
     */
    @set:JvmName("assignMediaType") var mediaType: Media.MEDIATYPE = Media.MEDIATYPE.TEXT

    override fun onResume() {
        super.onResume()

        // Restarts the camera each time the fragment resumes, so the preview comes back after the
        // fragment has been paused.
        cameraManager.startCamera(binding.cameraView, viewLifecycleOwner)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // -1 means no streak was passed in.
        args.streakId.takeIf { it != -1 }?.let {
            selectedStreak = streakDataModel.getStreak(args.streakId)
            binding.postCreationLayout.fillWithStreakData()
        }

        // region setting camera manager
        cameraManager.mode = CaptureMode.PHOTO
        // Both callbacks receive this fragment so they can drive its preview and media methods.
        cameraManager.photoCallback = PhotoCaptureCallback(this)
        cameraManager.videoCallback = VideoCaptureCallback(this)
        // endregion
        // region setting behaviour of the buttons in camera and media preview
        binding.cameraView.backButton.setOnClickListener {
            // Going back from the preview shows the camera and the composer again, and hides the
            // preview.
            binding.apply {
                cameraView.root.visibility = View.VISIBLE
                postCreationLayout.root.visibility = View.VISIBLE
                mediaPreviewLayout.visibility = View.GONE
            }
        }

        binding.retakeMediaButton.setOnClickListener {
            binding.apply {
                mediaPreviewLayout.visibility = View.GONE
                cameraView.root.visibility = View.VISIBLE
            }
            // remove returns the part it took out, or null, so mediaPart is non-null only when
            // there was something to discard.
            val mediaPart = if (cameraManager.mode == CaptureMode.PHOTO) {
                mediaUploads.remove(Media.MEDIATYPE.IMAGE)
            } else {
                mediaUploads.remove(Media.MEDIATYPE.VIDEO)
            }

            // Worked example: in PHOTO mode with an IMAGE part stored, that part is removed,
            // mediaType goes from IMAGE to TEXT, and then any TEXT entry is removed too. In video
            // mode with mediaType VIDEO, the second remove finds nothing left.
            mediaPart?.headers?.let {
                if (mediaType == Media.MEDIATYPE.IMAGE) {
                    mediaType = Media.MEDIATYPE.TEXT
                }
                mediaUploads.remove(mediaType)
            }
        }

        // Accepting the media only switches the views; the part that setMediaType stored stays in
        // mediaUploads.
        binding.useButton.setOnClickListener {
            binding.apply {
                mediaPreviewLayout.visibility = View.GONE
                postCreationLayout.root.visibility = View.VISIBLE
            }
        }


        // group the post is made for
        if (args.groupID != "-1") {
            binding.postCreationLayout.groupNameText.text = args.groupName
            // toInt throws NumberFormatException if groupID is not a whole number.
            groupId = args.groupID.toInt()
        }
        // endregion
        // setting posteditinglayout
        binding.postCreationLayout.apply {
            // Makes the image obey the view's outline, so it follows the shape of the background.
            postImage.clipToOutline = true

            closeButton
                .setOnClickListener(FollowingCollapseListener(this@PostFragment, 0))
            mediaButton.setOnClickListener(MediaButtonClickListener(this@PostFragment, 1))

            postText.addTextChangedListener(
                PostTextWatcher(this@PostFragment, this@apply)
            )

            cameraButton
                .setOnClickListener(CameraButtonClickListener(this@PostFragment, 2))

            // Inside apply, this is the PostCreationLayoutBinding, so the listener receives the
            // layout as well as the fragment.
            removeImageButton.setOnClickListener(RecentPostsClickListener(this, 2, this@PostFragment))

            postButton
                .setOnClickListener(
                    PostButtonClickListener(
                        this@PostFragment,
                        2,
                        this@apply
                    )
                )

            // replaces the listener set on the camera button above
            cameraButton.setOnClickListener(CameraPreviewClickListener(binding, 1))
            streakBackground
                .setOnClickListener(StreakBackgroundClickListener(this@PostFragment, 1))
            selectStreakButton
                .setOnClickListener(TermsClickListener(this@PostFragment, 1))
            // Like removeImageButton, this listener receives the layout binding as its third
            // argument.
            groupNameText
                .setOnClickListener(GroupSelectClickListener(this@PostFragment, 0, this))
        }
        // endregion


        val cameraPermissions = Permissions.CAMERA_PERMISSIONS
        // Only one request can be pending at a time, so every missing set is gathered here and
        // asked for at once below.
        val missingPermissions = mutableListOf<String>()
        // Only the first entry of each permission set is checked; if it is missing, the whole set
        // is requested.
        if (ContextCompat.checkSelfPermission(this@PostFragment.requireContext(), cameraPermissions[0])
            == PackageManager.PERMISSION_GRANTED
        ) {
            cameraManager.startCamera(binding.cameraView, viewLifecycleOwner)
        } else {
            missingPermissions += cameraPermissions
        }


        // Unlike the camera check, a granted storage permission starts nothing here.
        val storagePermissions = Permissions.STORAGE_PERMISSIONS
        if (ContextCompat.checkSelfPermission(this@PostFragment.requireContext(), storagePermissions[0])
            != PackageManager.PERMISSION_GRANTED
        ) {
            missingPermissions += storagePermissions
        }

        // READ_MEDIA_VIDEO is checked on its own, apart from the storage set.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_MEDIA_VIDEO)
            != PackageManager.PERMISSION_GRANTED
        ) {

            missingPermissions += Manifest.permission.READ_MEDIA_VIDEO
        }

        if (missingPermissions.isNotEmpty()) {
            // The request goes through the activity, so the result is delivered to the activity's
            // permission callback.
            ActivityCompat.requestPermissions(
                requireActivity(),
                missingPermissions.toTypedArray(),
                0
            )
        }



        // Repeats the streak lookup from the top of this method, and also hides the picker button
        // and shows the streak views, which fillWithStreakData does not do.
        if (args.streakId != -1) {
            val streak = streakDataModel.getStreak(args.streakId)
            selectedStreak = streak

            binding.postCreationLayout.apply {

                selectStreakButton.visibility = View.GONE


                // The count shown is cumulativeTotal plus one when the last period is complete;
                // for example, a total of 4 with complete = true shows "5".
                streak.name.also { streakName.apply {
                    text = it
                    visibility = View.VISIBLE
                } }

                (streak.lastPeriod.cumulativeTotal +
                        if (streak.lastPeriod.complete) 1 else 0)
                    .also { streakCount.text = it.toString() }
                streak.type.also { streakType.text = formatStreakType(it) }

                streakBackground.visibility = View.VISIBLE
                streakCompletionBox.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Writes selectedStreak into the layout; when lastPeriod is null, the count text becomes
     * "null".
     */
    private fun PostCreationLayoutBinding.fillWithStreakData() {
        streakName.text = selectedStreak?.name
        streakCount.text = selectedStreak?.lastPeriod?.let {
            it.cumulativeTotal + if (it.complete) 1 else 0
        }.toString()
        streakType.text = formatStreakType(selectedStreak!!.type)
    }

    /**
     * Fills the previews for the given type, stores the upload part, updates the composer buttons,
     * and only then records the type. For TEXT, or when the matching bitmap or URI is null, only
     * the buttons and mediaType change.
     */
    fun setMediaType(type: Media.MEDIATYPE) {
        binding.apply {
            when (type) {
                Media.MEDIATYPE.IMAGE -> selectedBitmap?.let { bitmap ->
                    postCreationLayout.postImage.setImageBitmap(bitmap)
                    imagePreview.setImageBitmap(bitmap)
                    requireMercuryActivity()
                    // the preview image is uploaded as PNG bytes
                    val previewBitmap = (imagePreview.drawable as BitmapDrawable).bitmap
                    val stream = ByteArrayOutputStream()
                    // PNG is lossless, so the quality value of 90 has no effect on the output.
                    previewBitmap.compress(Bitmap.CompressFormat.PNG, 90, stream)
                    val body = RequestBody.create(
                        MediaUtils.mediaTypeString(1).toMediaTypeOrNull(),
                        stream.toByteArray()
                    )
                    // Each image part gets a random UUID as its form name and no file name, and it
                    // replaces any earlier IMAGE part.
                    mediaUploads[type] =
                        MultipartBody.Part.createFormData(UUID.randomUUID().toString(), null, body)
                }

                // The video file becomes its own part; the composer and image preview show a still
                // frame taken from it.
                Media.MEDIATYPE.VIDEO -> selectedVideoUri?.let { uri ->
                    mediaUploads[type] = MediaUtils.uriToPart(requireMercuryActivity(), uri, 2)

                    val mediaMetadataRetriever = MediaMetadataRetriever()
                    mediaMetadataRetriever.setDataSource(context, uri)
                    // The time is in microseconds, so this takes a frame 0.5 ms in; if no frame is
                    // returned, both image views are cleared.
                    val bitmap = mediaMetadataRetriever.getFrameAtTime(500)
                    // Releasing right after the frame is taken frees the retriever before the
                    // player opens the same URI.
                    mediaMetadataRetriever.release()
                    postCreationLayout.postImage.setImageBitmap(bitmap)
                    imagePreview.setImageBitmap(bitmap)
                    // load the video preview into the player without starting playback
                    videoManager.createPlayer(videoPreview, uri)?.apply {
                        // createPlayer may return null, in which case no player settings are
                        // applied.
                        playWhenReady = false
                    }
                }

                else -> {}
            }
        }

        // Depends only on whether postImage has a drawable, so it does not matter that mediaType
        // is assigned after it.
        updateButtonVisibility()
        mediaType = type
    }

    /**
     * Sets the camera manager's media type, swaps the image and video previews, and always shows
     * the preview layout.
     */
    fun setVideoMode(isVideo: Boolean) {
        binding.apply {
            if (isVideo) {
                cameraManager.mediaType = Media.MEDIATYPE.VIDEO
                useButton.text = "Use Video"
                imagePreview.visibility = View.GONE
                videoPreview.visibility = View.VISIBLE
            } else {
                cameraManager.mediaType = Media.MEDIATYPE.IMAGE
                // In photo mode the preview shows the camera manager's last captured bitmap.
                imagePreview.setImageBitmap(cameraManager.lastCapturedBitmap)
                useButton.text = "Use Image"
                imagePreview.visibility = View.VISIBLE
                videoPreview.visibility = View.GONE
            }
            mediaPreviewLayout.visibility = View.VISIBLE
        }
    }

    fun updateButtonVisibility() {
        binding.postCreationLayout.apply {
            // isRemoving is true when postImage has no drawable; then the camera and media buttons
            // show and the remove button hides, and the reverse holds once an image or frame is
            // set.
            val isRemoving = postImage.drawable?.let { false } ?: true
            cameraButton.visibility = if (isRemoving) View.VISIBLE else View.GONE
            mediaButton.visibility = if (isRemoving) View.VISIBLE else View.GONE
            removeImageButton.visibility = if (isRemoving) View.GONE else View.VISIBLE
        }
    }

    fun showStreakPicker() {
        val postCreationLayout = binding.postCreationLayout
        val bottomSheet = StreakPickerSheet().apply {
            // The sheet is shown with this fragment's tag through the activity's fragment manager.
            show(requireMercuryActivity().supportFragmentManager, this@PostFragment.tag)
        }

        // On a pick, the streak is stored, the sheet is closed, the streak views are filled as in
        // onViewCreated, and the post button is recolored.
        bottomSheet.onStreakSelected = { streak ->
            selectedStreak = streak
            bottomSheet.dismiss()


            postCreationLayout.apply {
                selectStreakButton.visibility = View.GONE

                streakName.apply {
                    text = streak.name
                    visibility = View.VISIBLE
                }

                (streak.lastPeriod.cumulativeTotal + if (streak.lastPeriod.complete) 1 else 0).also {
                    streakCount.text = it.toString()
                }
                streakType.text = formatStreakType(streak.type)

                streakBackground.visibility = View.VISIBLE
                streakCompletionBox.visibility = View.VISIBLE

                postButton.apply {
                    // Ready means white text on dark blue; not ready means dark gray text on light
                    // gray.
                    val isReady = isPostReady()
                    val tint = if (isReady) {
                        ThemeColors.setTextColorAttr(this, R.attr.primary_white)
                        ThemeColors.colorFromRes(R.color.primary_dark_blue, this)
                    } else {
                        ThemeColors.setTextColorAttr(this, R.attr.primary_dark_gray)
                        ThemeColors.colorFromAttr(R.attr.neutral_light_gray, this)
                    }
                    backgroundTintList = ColorStateList.valueOf(tint)
                }
            }
        }
    }

    // a post needs text and a selected streak
    fun isPostReady(): Boolean =
        binding.postCreationLayout.postText.text.toString() != "" && selectedStreak != null

    /**
     * 1 maps to weeks, 2 to months, and every other value, including 0, to days.
     */
    fun formatStreakType(type: Int): String = when (type) {
        1 -> "weeks"
        2 -> "months"
        else -> "days"
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
