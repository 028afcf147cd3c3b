package i8

import adapters.BaseAdapter
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import base.DataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch

abstract class BaseRecyclerViewModel<T, B> : ViewModel() {
    abstract val baseAdapter: BaseAdapter
    abstract val dataSource: DataSource
    open val pages: Pair<List<T>?, Flow<List<T>?>> get() = null to emptyFlow()

    abstract fun getRecyclerView(binding: B): RecyclerView

    abstract fun bind(binding: B, scope: LifecycleCoroutineScope)

    /** Hands the adapter to its list and keeps it showing the pages. */
    suspend fun observe(binding: B) {
        getRecyclerView(binding).adapter = baseAdapter
        pages.second.collect { baseAdapter.submit(it.orEmpty()) }
    }

    /** Binds the view, then keeps its list showing the pages while [owner] lives. */
    fun setup(binding: B, owner: LifecycleOwner) {
        bind(binding, owner.lifecycleScope)
        owner.lifecycleScope.launch { observe(binding) }
    }
}
