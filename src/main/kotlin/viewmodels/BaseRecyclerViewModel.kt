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

    /** Puts the adapter on the binding's list and fills it from the data source. */
    fun attach(binding: B, scope: LifecycleCoroutineScope) {
        recyclerView(binding).adapter = adapter
        onBind(binding, scope)
        scope.launch { adapter.submit(dataSource.fetchItems()) }
    }
}
