/*
 * Links folder stacks from FolderListModel to FolderListAdapter for the base recycler view model.
 * The model serves as the data source and is refreshed on each bind. The adapter receives a
 * listener that holds this view model.
 */
package com.obrafen.mercury.mainpages.streaking.viewmodels

import ui.BindingHolder
import androidx.lifecycle.LifecycleCoroutineScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.recyclerview.widget.RecyclerView
import com.obrafen.mercury.data.database.classes.Stack
import adapters.BaseAdapter
import i8.BaseRecyclerViewModel
import base.DataSource
import j9.FolderListAdapter
import n8.FolderListModel
import n9.FolderListStackListener
import o8.StackBinding

@HiltViewModel
class FolderListViewModel @Inject constructor(private val model: FolderListModel, private val adapter: FolderListAdapter) : BaseRecyclerViewModel<Stack, BindingHolder>() {

    override val dataSource: DataSource
        get() = model
    override val baseAdapter: BaseAdapter
        get() = adapter

    override fun getRecyclerView(binding: BindingHolder): RecyclerView {
        when(binding){
            is StackBinding ->{
                throw NullPointerException()
            }
            else ->{
                throw Error("Attempting to bind stack on unsupported view binding")
            }
        }
    }

    /**
     * This is declared as val, so the default no-op lambda cannot be replaced after construction.
     */
    val onStackSelected: (Stack) -> Unit = { }

    /**
     * refresh is an ordinary call, not a suspend call, so it runs on the calling thread on every
     * bind, before the listener is attached.
     */
    override fun bind(binding: BindingHolder, scope: LifecycleCoroutineScope) {
        model.refresh()
        adapter.listener = FolderListStackListener(viewModel = this)
    }

}
