/*
 * Ties a data source's list to a RecyclerView. setup runs the subclass's bind, sets the adapter,
 * then collects pages in the given scope and submits each list to the adapter.
 */
package i8

import adapters.BaseAdapter
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import base.DataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch

abstract class BaseRecyclerViewModel<T, B> : ViewModel() {
    abstract val baseAdapter: BaseAdapter
    abstract val dataSource: DataSource

    /**
     * When items is null, this gives null and an empty flow, so observe returns at once and
     * submits nothing.
     */
    @Suppress("UNCHECKED_CAST")
    open val pages: Pair<List<T>?, Flow<List<T>?>>
        get() = (dataSource.items as StateFlow<List<T>>?)?.let { it.value to it } ?: (null to emptyFlow())

    abstract fun getRecyclerView(binding: B): RecyclerView

    abstract fun bind(binding: B, scope: LifecycleCoroutineScope)

    /** Hands the adapter to its list and keeps it showing the pages. */
    suspend fun observe(binding: B) {
        getRecyclerView(binding).adapter = baseAdapter
        // A null list is shown as empty; on a state flow, this collect suspends until the scope is
        // cancelled.
        pages.second.collect { baseAdapter.submit(it.orEmpty()) }
    }

    /** Binds, then shows the pages. */
    fun setup(binding: B, scope: LifecycleCoroutineScope) {
        bind(binding, scope)
        getRecyclerView(binding).adapter = baseAdapter
        scope.launch { observe(binding) }
    }

    fun setup(binding: B, owner: LifecycleOwner) = setup(binding, owner.lifecycleScope)
}
