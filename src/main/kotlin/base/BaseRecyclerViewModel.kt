package base

import adapters.BaseAdapter
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import recyclerbase.ListSource

abstract class BaseRecyclerViewModel<T, B> : ViewModel() {
    abstract fun getRecyclerView(viewBinding: B): RecyclerView

    abstract fun bind(viewBinding: B, lifecycleScope: LifecycleCoroutineScope)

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

    /** Wires the listeners, then fetches the model's list and shows it while [scope] lives. */
    fun attach(binding: B, scope: LifecycleCoroutineScope) {
        getRecyclerView(binding).adapter = getAdapter()
        bind(binding, scope)
        scope.launch {
            val list = getModel() as ListSource<*>
            list.load()
            list.items.collect { getAdapter().submit(it) }
        }
    }
}
