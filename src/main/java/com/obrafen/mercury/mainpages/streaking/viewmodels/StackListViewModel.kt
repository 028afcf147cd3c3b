/*
 * Drives a stack picker that several screens share, finding the recycler in whichever binding is
 * passed. bind refreshes the model, clears every selection flag, picks the adapter's click handler
 * by binding type and registers a model listener. selectStack then keeps at most one stack in the
 * model list marked as selected, and reports it through onStackSelected.
 */
package com.obrafen.mercury.mainpages.streaking.viewmodels

import adapters.BaseAdapter
import androidx.lifecycle.LifecycleCoroutineScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.recyclerview.widget.RecyclerView
import base.BaseRecyclerViewModel
import base.DataSource
import bindings.StackListBinding
import bindings.StackSelectionHostBinding
import bindings.StackSelectionPageBinding
import bindings.UserSearchBinding
import callbacks.StackHostSelection
import callbacks.StackListSelection
import callbacks.StackModelListener
import callbacks.StackPageSelection
import com.obrafen.mercury.data.database.classes.Stack
import controllers.StackAdapter
import models.StackModel
import ui.BindingHolder

@HiltViewModel
class StackListViewModel @Inject constructor(private val model: StackModel, private val adapter: StackAdapter) :
	BaseRecyclerViewModel<Stack, BindingHolder>() {

	/**
	 * Defaults to a no-op, so a selection has no effect outside this view model until a caller
	 * assigns it.
	 */
	var onStackSelected: (Stack) -> Unit = { }

	override fun getRecyclerView(viewBinding: BindingHolder): RecyclerView {
		return when (viewBinding) {
			is StackSelectionHostBinding -> viewBinding.stackSelectionOverlay.stackRecycler as RecyclerView
			is StackSelectionPageBinding -> viewBinding.stackSelectionOverlay.stackRecycler as RecyclerView
			is StackListBinding -> viewBinding.stackRecycler
			is UserSearchBinding -> viewBinding.userSearchRecycler
			else -> throw Error("Attempting to bind stack on unsupported view binding")
		}
	}

	override fun bind(viewBinding: BindingHolder, lifecycleScope: LifecycleCoroutineScope) {
		model.refresh()
		// Clears the flags on a copy of the controller's stacks, so no earlier selection carries
		// into the new binding.
		model.mainController.stacks.toList().forEach {
			it.isSelected = false
		}
		// UserSearchBinding has no branch here, so the adapter keeps whatever click handler it had
		// before.
		when (viewBinding) {
			is StackSelectionHostBinding -> {
				adapter.onStackClick = StackHostSelection(viewModel = this)
			}

			is StackSelectionPageBinding -> {
				adapter.onStackClick = StackPageSelection(viewModel = this)
			}

			is StackListBinding -> {
				adapter.onStackClick = StackListSelection(viewModel = this)
			}
		}

		model.stackListener = StackModelListener(viewModel = this)
	}

	fun selectStack(stack: Stack) {
		model.stackList.value.forEach {
			it.isSelected = false
		}
		stack.isSelected = true
		onStackSelected.invoke(stack)
		// Redraws every row, because both the previously selected row and the new one change.
		adapter.notifyDataSetChanged()
	}

	override fun getModel(): DataSource = model

	override fun getAdapter(): BaseAdapter = adapter
}
