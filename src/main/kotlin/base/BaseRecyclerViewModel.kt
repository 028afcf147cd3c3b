package base

import adapters.BaseAdapter
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

abstract class BaseRecyclerViewModel<T, B> : ViewModel() {
    abstract fun getRecyclerView(viewBinding: B): RecyclerView

    abstract fun bind(viewBinding: B, lifecycleScope: LifecycleCoroutineScope)

    abstract fun getAdapter(): BaseAdapter

    abstract fun getModel(): DataSource

    open fun resolveFeed(): Pair<List<T>, Flow<List<T>>> = emptyList<T>() to emptyFlow()
}
