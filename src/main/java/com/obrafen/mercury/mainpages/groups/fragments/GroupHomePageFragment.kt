/*
 * Runs the group home screen: a create-group button, a search bar, and an observer of the group
 * data bound to the layout. The observer is tied to the view's lifecycle, while a group reload
 * starts on every resume. currentGroup lives in the companion object, so every instance shares it
 * and it outlives any one fragment.
 */
package com.obrafen.mercury.mainpages.groups.fragments

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.iamstreaking.streaking.R
import com.obrafen.mercury.data.database.classes.Group
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import state.PostEditingState
import o8.GroupHomepageBinding
import network.NetworkMonitor
import u8.CreateGroupClickListener
import x8.GroupPagerAdapter
import models.GroupsModel
import r9.BaseBindingFragment
import y8.SearchQueryListener
import y8.observeGroupHome

@AndroidEntryPoint(BaseBindingFragment::class)
class GroupHomePageFragment : Hilt_GroupHomePageFragment<GroupHomepageBinding>(
    GroupHomepageBinding::bind,
    R.layout.fragment_group_homepage
) {
    val groups = mutableListOf<Any>()
    @Inject lateinit var state: PostEditingState
    @Inject lateinit var pagerAdapter: GroupPagerAdapter
    @Inject lateinit var groupsDataModel: GroupsModel


    @Inject lateinit var networking: NetworkMonitor

    companion object {
        const val DEFAULT_ZERO = 0

        /** The group open on the group screen. */
        var currentGroup: Group? = null
    }

    override fun onViewCreated(view: View) {
        binding.createGroupButton.setOnClickListener(CreateGroupClickListener(this, 2))
        binding.searchBar.setOnQueryTextListener(SearchQueryListener(this, binding))

        // The observer runs in the view's lifecycleScope and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = observeGroupHome(this, binding, null))
    }

    override fun onResume() {
        super.onResume()
        // This uses the fragment's scope, so a load started here can finish after the view is
        // gone. Because it runs on every resume, returning to this screen reloads the groups.
        lifecycleScope.launch {
            groupsDataModel.loadGroups()
        }
    }
}
