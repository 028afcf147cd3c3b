package base

import adapters.BaseAdapter
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import recyclerbase.ListSource

abstract class BaseRecyclerViewModel<T, B> : ViewModel() {
    abstract fun getRecyclerView(viewBinding: B): RecyclerView

    /** Puts the adapter on its list, readies the view and fills the list from the model. */
    open fun bind(viewBinding: B, lifecycleScope: LifecycleCoroutineScope) {
        getRecyclerView(viewBinding).adapter = getAdapter()
        onBindingReady(viewBinding, lifecycleScope)
        lifecycleScope.launch { getAdapter().submit(getModel().fetchItems()) }
    }

    open fun onBindingReady(viewBinding: B, lifecycleScope: LifecycleCoroutineScope) {}

    abstract fun getAdapter(): BaseAdapter

    abstract fun getModel(): DataSource

    @Suppress("UNCHECKED_CAST")
    open fun resolveFeed(): Pair<List<T>, Flow<List<T>>> =
        (getModel().items as StateFlow<List<T>>?)?.let { it.value to it } ?: (emptyList<T>() to emptyFlow())

    /** Binds, hands the adapter to its list and keeps it showing the feed. */
    fun setup(viewBinding: B, lifecycleScope: LifecycleCoroutineScope) {
        bind(viewBinding, lifecycleScope)
        val adapter = getAdapter()
        getRecyclerView(viewBinding).adapter = adapter
        val (first, rest) = resolveFeed()
        adapter.submit(first)
        lifecycleScope.launch { rest.collect(adapter::submit) }
    }

    fun setup(viewBinding: B, owner: LifecycleOwner) = attach(viewBinding, owner.lifecycleScope)

    /** Binds the view, puts the adapter on its list, fetches a list source and, once started, keeps the list showing the feed. */
    fun attach(viewBinding: B, lifecycleScope: LifecycleCoroutineScope) {
        bind(viewBinding, lifecycleScope)
        getRecyclerView(viewBinding).adapter = getAdapter()
        lifecycleScope.launchWhenStarted {
            (getModel() as? ListSource<*>)?.load()
            resolveFeed().second.collect { getAdapter().submit(it) }
        }
    }
}
