/*
 * Shows a search screen with two result lists, users and groups, switched by tapping two tab
 * labels while a moving indicator view marks the chosen tab. Text typed in the search bar goes
 * only to the view model of the list that is currently visible. Both view models are wired to the
 * binding in onViewCreated, and their callbacks navigate away when a person page change or a group
 * is picked. The chosen label is kept in a field so a recreated view can restore the last tab,
 * while onStop clears both queries.
 */
package com.obrafen.mercury.mainpages.feed.fragments

import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.obrafen.mercury.databinding.FragmentSearchBinding
import com.obrafen.mercury.mainpages.feed.viewmodels.GroupSearchViewModel
import com.obrafen.mercury.mainpages.feed.viewmodels.PersonViewModel
import com.iamstreaking.streaking.R
import dagger.hilt.android.AndroidEntryPoint
import r9.BaseBindingFragment
import state.PostEditingState
import utils.setTextColorFromTheme

@AndroidEntryPoint(BaseBindingFragment::class)
class SearchFragment: Hilt_SearchFragment<FragmentSearchBinding>(FragmentSearchBinding::bind, R.layout.fragment_search) {

    companion object {
        const val INITIAL_TAB = 0
    }

    private val personViewModel by viewModels<PersonViewModel>()
    private val groupSearchViewModel by viewModels<GroupSearchViewModel>()
    /**
     * Being a fragment field rather than part of the binding, this outlives the view, so after
     * view recreation it still points at a label from the old binding.
     */
    private var selectedLabel: TextView? = null
    var postEditingState: PostEditingState? = null

    //Reset everything when leaving, except for your last tab
    override fun onStop() {
        super.onStop()
        personViewModel.onSearchTextChanged("")
        groupSearchViewModel.updateSearch("")
    }

    //Initial setup
    override fun onViewCreated(view: View) {
        personViewModel.setup(binding, viewLifecycleOwner)
        groupSearchViewModel.setup(binding, viewLifecycleOwner)

        // On first creation only usersLabel is recorded and switchTab is not called, so colours
        // and list visibility stay as the layout declares them. On recreation the field is set to
        // the opposite label so switchTab recolours that one and highlights the previous tab. For
        // example, a stored label reading "Communities" sets usersLabel here and then switches to
        // groupsLabel.
        selectedLabel.let {
            if(it == null) {
                selectedLabel = binding.usersLabel
            } else {
                val unSelected = if (it.text == "Communities") {
                    selectedLabel = binding.usersLabel
                    binding.groupsLabel
                } else {
                    selectedLabel = binding.groupsLabel
                    binding.usersLabel
                }
                switchTab(unSelected)
            }
        }

        //Set up queryChange
        binding.searchBar.setOnQueryTextListener(object: SearchView.OnQueryTextListener {
            // Returning false leaves submit handling to the SearchView's default behaviour.
            override fun onQueryTextSubmit(query: String?) = false

            // Null text is sent as an empty string, and if neither list is visible the text is
            // dropped while still reporting the change as handled.
            override fun onQueryTextChange(newText: String?): Boolean {
                return when {
                    binding.userRecycler.isVisible -> { personViewModel.onSearchTextChanged(newText.orEmpty()); true }
                    binding.groupRecycler.isVisible -> { groupSearchViewModel.updateSearch(newText.orEmpty()); true }
                    else -> true
                }
            }
        })

        //Set up callbacks
        personViewModel.onPageChanged = {args, direction ->
            val action = if(direction == "rightToLeft") {
                findNavController().currentDestination?.getAction(R.id.action_searchFragment_to_otherPersonFragment)
            } else {
                findNavController().currentDestination?.getAction(R.id.action_searchFragment_to_mainContainerFragment)
            }
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) { findNavController().currentDestination?.getAction(action?.destinationId!!) }
            findNavController().navigate(action?.destinationId!!,  args)
        }

        // The group is passed both as an object and as its JSON form.
        groupSearchViewModel.onGroupSelected = { group ->
            findNavController().navigate(SearchFragmentDirections.actionSearchFragmentToCommunityFragment(
                group.userGroupsGroup,
                group.userGroupsGroup.toJson()
            ))
        }

        binding.backArrow.setOnClickListener{
            findNavController().navigateUp()
        }

        //Setup labels
        binding.groupsLabel.setOnClickListener {
            switchTab(binding.groupsLabel)
        }

        binding.usersLabel.setOnClickListener {
            switchTab(binding.usersLabel)
        }
    }

    //Change the visible list and move the selection indicator
    private fun switchTab(view: TextView) {
        // The old label is reverted before the field is replaced, otherwise two labels would stay
        // highlighted.
        selectedLabel?.let {
            it.setTextColorFromTheme(R.attr.main_ui_color)
        }
        selectedLabel = view
        selectedLabel?.setTextColorFromTheme(R.attr.visual_rework_white)

        // Both lists are hidden first, so a view matching neither label leaves no list shown.
        binding.userRecycler.isVisible = false
        binding.groupRecycler.isVisible = false

        when (view) {
            binding.usersLabel -> {
                binding.userRecycler.isVisible = true
            }
            binding.groupsLabel -> {
                binding.groupRecycler.isVisible = true
            }
        }

        // The constraints are cloned from the current root, and the indicator's old start and end
        // anchors are cleared before being tied to the tapped label's edges, so it lines up under
        // that label.
        ConstraintSet().apply {
            clone(binding.root)
            clear(binding.selected.id, ConstraintSet.START)
            clear(binding.selected.id, ConstraintSet.END)
            connect(binding.selected.id, ConstraintSet.START, view.id, ConstraintSet.START)
            connect(binding.selected.id, ConstraintSet.END, view.id, ConstraintSet.END)
            applyTo(binding.root)
        }
    }
}
