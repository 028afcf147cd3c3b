/*
 * Hosts a single post opened from a notification. When the view is created, it launches
 * observePost with the fragment as root on the view lifecycle scope. Any ExoPlayer held in player
 * is stopped and released both when the fragment stops and when its view is destroyed.
 */
package com.obrafen.mercury.mainpages.feed.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.launch
import images.ImageManager
import managers.VideoManager
import models.PostEditingModel
import o8.NotificationPostBinding
import network.NetworkMonitor
import state.PostEditingState
import t8.PostFragment
import t8.NotificationPostFragmentArgs
import t8.observePost
import androidx.media3.exoplayer.ExoPlayer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.iamstreaking.streaking.R

@AndroidEntryPoint(PostFragment::class)
class NotificationPostFragment :
    Hilt_NotificationPostFragment<NotificationPostBinding>(NotificationPostBinder, R.layout.fragment_notification_post_all) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var networkMonitor: NetworkMonitor
    @Inject lateinit var videoManager: VideoManager
    @Inject lateinit var imageManager: ImageManager
    @Inject lateinit var postEditingModel: PostEditingModel
    lateinit var state: PostEditingState
    /**
     * Null until a player is assigned; while it is null, the safe calls below skip stop and
     * release.
     */
    var player: ExoPlayer? = null
    /**
     * navArgs reads the arguments lazily on first access, from the fragment's arguments bundle.
     */
    val args: NotificationPostFragmentArgs by navArgs()

    override fun onStop() {
        super.onStop()
        // Stopping in onStop halts playback as soon as the fragment leaves the screen; release
        // then frees the player's resources.
        player?.stop()
        player?.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        player?.stop()
        player?.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Launched on the view lifecycle scope, so observePost is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { observePost(root = this@NotificationPostFragment) }
    }
}
