/*
 * Screen model for a group connection list that uses InviteCollabModel as its data source and
 * GroupConnectionController as its adapter. Construction resets the start collaborations on
 * MainController to an empty list. bind clears the shared search input before it throws.
 */
package com.obrafen.mercury.mainpages.streaking.viewmodels

import adapters.BaseAdapter
import androidx.lifecycle.LifecycleCoroutineScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.recyclerview.widget.RecyclerView
import base.BaseRecyclerViewModel
import base.DataSource
import bindings.ReworkGroupConnectionBinding
import controllers.FriendsController
import controllers.GroupConnectionController
import main.MainController
import search.InviteCollabModel
import state.PostEditingState
import ui.BindingHolder

@HiltViewModel
class ReworkGroupConnectionViewModel @Inject constructor(
	private val controller: GroupConnectionController,
	friendsController: FriendsController,
	private val model: InviteCollabModel,
	private val state: PostEditingState
) : BaseRecyclerViewModel<Any, BindingHolder>() {
	init {
		// Runs each time an instance is constructed, so every new instance starts from an empty
		// list.
		MainController.updateStartCollaborations(arrayListOf())
	}

	override fun getRecyclerView(viewBinding: BindingHolder): RecyclerView {
		// This cast is unchecked, so any other binding throws ClassCastException.
		return (viewBinding as ReworkGroupConnectionBinding).userSearchRecycler
	}

	override fun bind(viewBinding: BindingHolder, lifecycleScope: LifecycleCoroutineScope) {
		viewBinding as ReworkGroupConnectionBinding
		// This reset runs before the throw below, so it still takes effect.
		state.searchInput.value = ""
		// Binding this screen always fails.
		throw NullPointerException()
	}

	override fun getAdapter(): BaseAdapter = controller

	override fun getModel(): DataSource = model
}
