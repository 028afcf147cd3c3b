/*
 * Builds the navigation action from search to the community screen. It carries the chosen group
 * and a JSON string under the keys "group" and "json".
 */
package com.obrafen.mercury.mainpages.feed.fragments

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.iamstreaking.streaking.R
import com.obrafen.mercury.data.database.classes.Group

object SearchFragmentDirections {
    fun actionSearchFragmentToCommunityFragment(group: Group, json: String) = object : NavDirections {
        override val actionId = R.id.action_searchFragment_to_communityFragment
        // The bundle is built once, when the action object is created.
        override val arguments = bundleOf("group" to group, "json" to json)
    }
}
