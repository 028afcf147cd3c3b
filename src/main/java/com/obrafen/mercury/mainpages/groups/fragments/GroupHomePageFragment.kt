package com.obrafen.mercury.mainpages.groups.fragments

import android.view.View
import com.iamstreaking.streaking.R
import kotlinx.coroutines.launch
import l8.PostEditingState
import o8.GroupHomepageBinding
import o9.NetworkMonitor
import u8.CreateGroupClickListener
import x8.GroupPagerAdapter
import x8.StreaksAdapter
import y8.BaseListFragment
import y8.SearchQueryListener
import y8.observeGroupHome

class GroupHomePageFragment : BaseListFragment<GroupHomepageBinding>(
    GroupHomepageBinding::bind,
    R.layout.fragment_group_homepage
) {
    val groups = mutableListOf<Any>()
    lateinit var state: PostEditingState
    lateinit var pagerAdapter: GroupPagerAdapter
    lateinit var groupsDataModel: StreaksAdapter


    lateinit var imageLoader: NetworkMonitor

    companion object {
        const val DEFAULT_ZERO = 0
    }

    override fun onViewCreated(view: View) {
        binding.createGroupButton.setOnClickListener(CreateGroupClickListener(this, 2))
        binding.searchBar.setOnQueryTextListener(SearchQueryListener(this, binding))

        // The observer runs in lifecycleScope and is cancelled with it.
        lifecycleScope.launch(block = observeGroupHome(this, binding, null))
    }

    /**
     * Groups are reloaded on every resume, not just when the view is created, so the list picks up
     * changes made on other screens.
     */
    override fun onResume() {
        G = true
        lifecycleScope.launch {
            groupsDataModel.loadGroups()
        }
    }
}
