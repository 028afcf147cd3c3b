package com.obrafen.mercury.mainpages.feed.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.launch
import m8.ImageManager
import m8.VideoManager
import n8.PostEditingModel
import o8.NotificationPostBinding
import o9.NetworkMonitor
import l8.PostEditingState
import t8.PostFragment
import t8.PostViewModel
import t8.observePost
import y2.MediaPlayer
import com.iamstreaking.streaking.R

class NotificationPostFragment :
    PostFragment<NotificationPostBinding>(bindingInflater = NotificationPostBinder, layoutResource = R.layout.fragment_notification_post_all) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var networkMonitor: NetworkMonitor
    lateinit var videoManager: VideoManager
    lateinit var imageManager: ImageManager
    lateinit var postEditingModel: PostEditingModel
    lateinit var state: PostEditingState
    var player: MediaPlayer? = null
    /**
     * Read lazily from the fragment arguments on first access.
     */
    val viewModel: PostViewModel by navArgs()

    /**
     * Stops and releases the player when the fragment stops. A null player is skipped.
     */
    override fun onStop() {
        super.onStop()
        player?.stop()
        player?.release()
    }

    /**
     * The player keeps its reference after release, so both teardowns may reach the same instance.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        player?.stop()
        player?.release()
    }

    /**
     * observePost receives the fragment itself and ends when the view lifecycle scope is
     * cancelled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch { observePost(root = this@NotificationPostFragment) }
    }
}
