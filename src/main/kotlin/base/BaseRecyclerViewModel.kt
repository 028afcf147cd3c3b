package base

import adapters.BaseAdapter
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch

abstract class BaseRecyclerViewModel<T, B> : ViewModel() {
    abstract fun getRecyclerView(viewBinding: B): RecyclerView

    abstract fun bind(viewBinding: B, lifecycleScope: LifecycleCoroutineScope)

    abstract fun getAdapter(): BaseAdapter

    abstract fun getModel(): DataSource

    open fun resolveFeed(): Pair<List<T>, Flow<List<T>>> = emptyList<T>() to emptyFlow()

    /** Puts the adapter on its list, binds the view, and keeps the list showing the feed. */
    fun attach(viewBinding: B, lifecycleScope: LifecycleCoroutineScope) {
        getRecyclerView(viewBinding).adapter = getAdapter()
        bind(viewBinding, lifecycleScope)
        lifecycleScope.launch { resolveFeed().second.collect { getAdapter().submit(it) } }
    }
}
