/*
 * Builds argument-less navigation actions from the community screen, one to search and one to
 * notifications.
 */
package com.obrafen.mercury.mainpages.feed.fragments

import androidx.navigation.ActionOnlyNavDirections
import com.iamstreaking.streaking.R

object CommunityFragmentDirections {
    fun actionShowSearch() = ActionOnlyNavDirections(R.id.action_show_search)

    fun actionToNotifications() = ActionOnlyNavDirections(R.id.action_to_notifications)
}
