/*
 * Base class for view models that drive one RecyclerView. Subclasses supply the adapter, source,
 * bind hook and list lookup, and setup joins them.
 */
package viewmodels

import adapters.BaseAdapter
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import base.DataSource
import kotlinx.coroutines.launch

abstract class BaseRecyclerViewModel<T, B> : ViewModel() {
    abstract val adapter: BaseAdapter
    abstract val dataSource: DataSource

    abstract fun onBind(binding: B, scope: LifecycleCoroutineScope)

    abstract fun recyclerView(binding: B): RecyclerView

    /** Binds, hands the adapter to its list and keeps it showing the source's items. */
    fun setup(binding: B, scope: LifecycleCoroutineScope) {
        // onBind runs first so the subclass's wiring is in place before any items arrive.
        onBind(binding, scope)
        recyclerView(binding).adapter = adapter
        // A null items flow leaves the list unfilled. Otherwise each emission replaces the
        // adapter's content until the scope is cancelled.
        scope.launch { dataSource.items?.collect(adapter::submit) }
    }

    fun attach(binding: B, scope: LifecycleCoroutineScope) = setup(binding, scope)
}
