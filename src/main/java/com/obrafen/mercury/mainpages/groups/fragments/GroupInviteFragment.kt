/*
 * Shows two searchable invite lists, followers and streakers, each backed by its own view model
 * and adapter. onViewCreated first hands the binding and view lifecycle owner to both view models,
 * then takes their adapters and wires the tab labels, back arrow, search bar and done button.
 * currentInviteSelected holds the active tab label and decides which view model receives a
 * submitted search. selectInviteTab keeps that field, the label colours and the indicator's
 * constraints in step. onResume resets both tabs' queries and refreshes both list sources.
 */
package com.obrafen.mercury.mainpages.groups.fragments

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import com.obrafen.mercury.mainpages.groups.viewmodels.InviteFollowersViewModel
import com.obrafen.mercury.mainpages.groups.viewmodels.InviteStreakersViewModel
import com.iamstreaking.streaking.R
import dagger.hilt.android.AndroidEntryPoint
import inviteadapters.FollowersAdapter
import inviteadapters.StreakersAdapter
import j8.setTextColorAttr
import o8.OverlayInviteBinding
import y8.BaseBindingFragment

@AndroidEntryPoint(BaseBindingFragment::class)
class GroupInviteFragment : Hilt_GroupInviteFragment<OverlayInviteBinding>(OverlayInviteBinding::bind, R.layout.overlay_invite) {
    private val followersViewModel: InviteFollowersViewModel by viewModels()

    private val streakersViewModel: InviteStreakersViewModel by viewModels()
    /**
     * Set to the follower label in onViewCreated, so followers is the starting tab; it is
     * lateinit, so selectInviteTab or a search before that would throw.
     */
    private lateinit var currentInviteSelected: TextView

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Both adapters are assigned from the view models in onViewCreated; reading either one earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var followersAdapter: FollowersAdapter
    lateinit var streakersAdapter: StreakersAdapter

    override fun onResume() {
        super.onResume()
        // Clear the search query and reload the full lists
        streakersViewModel.searchQuery.value = ""
        // Both tabs are reset, whichever one currentInviteSelected holds, and each has its query
        // cleared in two places before its source is refreshed.
        streakersViewModel.model.query = ""
        streakersViewModel.listSource.refresh()
        followersViewModel.searchQuery.value = ""
        followersViewModel.model.query = ""
        followersViewModel.listSource.refresh()
    }

    override fun onViewCreated(view: View) {
        streakersViewModel.initialize(binding, viewLifecycleOwner)
        followersViewModel.initialize(binding, viewLifecycleOwner)
        // The adapters are read only after initialize has run on both view models.
        followersAdapter = followersViewModel.adapter
        streakersAdapter = streakersViewModel.adapter
        currentInviteSelected = binding.followerLabel
        binding.backArrow.visibility = View.VISIBLE
        binding.backArrow.setOnClickListener {
            if (!it.isClickEnabled()) return@setOnClickListener
            // The shared current group is cleared before the pop.
            GroupHomeFragment.currentGroup = null
            requireActivity().supportFragmentManager.popBackStack()
        }

        binding.followerLabel.setOnClickListener {
            if (!it.isClickEnabled()) return@setOnClickListener
            selectInviteTab(binding.followerLabel)
            followersAdapter.setData(DEFAULT_INDEX)
        }
        binding.streakersLabel.setOnClickListener {
            if (!it.isClickEnabled()) return@setOnClickListener
            selectInviteTab(binding.streakersLabel)
            streakersAdapter.setData(DEFAULT_INDEX)
        }

        binding.searchBar.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // A reference comparison: only the streakers label sends the query to streakers,
                // and any other label sends it to followers; a null query becomes an empty string.
                if (currentInviteSelected == binding.streakersLabel) {
                    streakersViewModel.fetchNewStreakers(query.orEmpty())
                } else {
                    followersViewModel.fetchNewFollowers(query.orEmpty())
                }
                // Returning false lets SearchView carry out its own default submit action as well.
                return false
            }

            override fun onQueryTextChange(p0: String?): Boolean {
                return false
            }
        })
        binding.doneButton.setOnClickListener {
            returnToGroupDetailPage(GroupHomeFragment.currentGroup)
        }
    }


    private fun selectInviteTab(chosenTab: TextView) {
        // The old tab is recoloured before the field is replaced; swapping these lines would
        // recolour only the new tab.
        currentInviteSelected.setTextColorAttr(R.attr.main_ui_color)
        currentInviteSelected = chosenTab
        chosenTab.setTextColorAttr(R.attr.visual_rework_white)

        // Move the selection indicator under the chosen tab
        ConstraintSet().apply {
            // Cloning the root's current constraints means only the indicator's start and end
            // change; the 20 px margins inset it on both sides of the chosen tab.
            clone(binding.root)
            clear(binding.selected.id, ConstraintSet.START)
            clear(binding.selected.id, ConstraintSet.END)
            connect(binding.selected.id, ConstraintSet.START, chosenTab.id, ConstraintSet.START, 20)
            connect(binding.selected.id, ConstraintSet.END, chosenTab.id, ConstraintSet.END, 20)
            applyTo(binding.root)
        }
    }

}
