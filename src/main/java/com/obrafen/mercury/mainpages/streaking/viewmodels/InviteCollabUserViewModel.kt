/*
 * Feeds a searchable list of users for choosing collaborators, and ranks the results by how
 * closely each username matches the current search text. bind clears the shared search input,
 * sends profile and selection taps from the search controller to the model, and attaches a query
 * listener to the search view. resolveFeed wraps the base feed so each emitted list is sorted
 * again by SearchRelevanceComparator. That comparator reads the same search input held in
 * PostEditingState.
 */
package com.obrafen.mercury.mainpages.streaking.viewmodels

import adapters.BaseAdapter
import androidx.lifecycle.LifecycleCoroutineScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.recyclerview.widget.RecyclerView
import base.BaseRecyclerViewModel
import base.DataSource
import bindings.InviteCollabUserBinding
import callbacks.UserQueryListener
import com.obrafen.mercury.data.database.classes.friends.PersonSearch
import controllers.UserSearchController
import org.apache.commons.lang3.StringUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import search.InviteCollabModel
import state.PostEditingState
import ui.BindingHolder
import java.util.Locale

@HiltViewModel
class InviteCollabUserViewModel @Inject constructor(
	private val model: InviteCollabModel,
	private val searchController: UserSearchController,
	private val state: PostEditingState
) :
	BaseRecyclerViewModel<PersonSearch, BindingHolder>() {

	private val selectedUsers = mutableListOf<PersonSearch>()

	/**
	 * Only InviteCollabUserBinding is supported here, and any other binding throws.
	 */
	override fun getRecyclerView(viewBinding: BindingHolder): RecyclerView {
		return when (viewBinding) {
			is InviteCollabUserBinding -> viewBinding.userRecycler
			else -> throw Exception("Invalid Binding")
		}
	}

	override fun bind(viewBinding: BindingHolder, lifecycleScope: LifecycleCoroutineScope) {
		// Cleared first so ranking starts from an empty query. With an empty query every username
		// scores 0, and the stable sort keeps the feed's own order.
		state.searchInput.value = ""
		searchController.onProfileClick = { person ->
			model.updatePersonSelection(
				person = person
			)
		}

		// The isSelected flag is not passed on, so both kinds of tap end in the same model call.
		searchController.onSelectionClick = { isSelected, person ->
			model.updatePersonSelection(
				person = person
			)
		}


		when (viewBinding) {
			is InviteCollabUserBinding -> {
				viewBinding.searchView.setOnQueryTextListener(UserQueryListener(viewBinding, this))
			}

			else -> throw Exception("Invalid Binding")
		}
	}

	override fun getAdapter(): BaseAdapter = searchController

	override fun getModel(): DataSource = model

	/**
	 * Only the flow is ranked, and the initial list is returned in its original order.
	 */
	override fun resolveFeed(): Pair<List<PersonSearch>, Flow<List<PersonSearch>>> {
		val (original, flow) = super.resolveFeed()
		val ranked = flow.map { list ->
			list.sortedWith(comparator = SearchRelevanceComparator(viewModel = this))
		}
		return original to ranked
	}

	/**
	 * Sorts by score, highest first. A username equal to the trimmed query gets 100 added to its
	 * fuzzy score. For example, if both users score 5 and only a matches exactly, a scores 105 and
	 * b scores 5, so a comes first.
	 */
	class SearchRelevanceComparator(private val viewModel: InviteCollabUserViewModel) : Comparator<PersonSearch> {
		override fun compare(a: PersonSearch?, b: PersonSearch?): Int {
			val states = viewModel.state
			// The exact-match check trims the query but not the username, and the fuzzy score uses
			// the untrimmed query. For the query "jo", the username "jo" gets a fuzzy score of 4:
			// 1 for j, 1 for o and 2 for the consecutive match. Adding 100 for the exact match
			// gives 104. A null element throws at the !!.
			val firstScore = (if (a!!.username == states.searchInput.value.trim()) {
				100
			} else {
				0
			}) + StringUtils.getFuzzyDistance(a.username, states.searchInput.value, Locale.ENGLISH)
			val secondScore = (if (b!!.username == states.searchInput.value.trim()) {
				100
			} else {
				0
			}) + StringUtils.getFuzzyDistance(b.username, states.searchInput.value, Locale.ENGLISH)
			// The operands are reversed so the highest score sorts first.
			return secondScore.compareTo(other = firstScore)
		}
	}
}
