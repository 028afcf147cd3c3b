/*
 * Sets up the community feed screen. The search and notification icons each navigate to their
 * destination through the generated directions, and two coroutines on the view lifecycle scope
 * start feed-state observation and post loading, both with the binding as root. Both coroutines
 * are cancelled when the view's lifecycle is destroyed.
 */
package com.obrafen.mercury.mainpages.feed.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import o8.CommunityBinding
import network.NetworkMonitor
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import s8.FeedRepository
import t8.FeedFragment
import t8.loadPosts
import t8.observeFeedState
import com.iamstreaking.streaking.R

@AndroidEntryPoint(FeedFragment::class)
class CommunityFragment :
    Hilt_CommunityFragment<CommunityBinding>(CommunityBinder, R.layout.fragment_community) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var networkMonitor: NetworkMonitor
    @Inject lateinit var feedRepository: FeedRepository
    val posts = ArrayList<Any>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {

            searchGlass.setOnClickListener {
                val directions = CommunityFragmentDirections.actionShowSearch()
                findNavController().navigate(directions)
            }
            notificationButton.setOnClickListener {
                val directions = CommunityFragmentDirections.actionToNotifications()
                findNavController().navigate(directions)
            }

            // launchWhenStarted suspends its block whenever the view lifecycle drops below
            // STARTED, while the plain launch below runs whatever the state; in both, `this@with`
            // is the binding, not the fragment.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted { observeFeedState(root = this@with) }
            viewLifecycleOwner.lifecycleScope.launch { loadPosts(root = this@with) }
        }
    }

}
