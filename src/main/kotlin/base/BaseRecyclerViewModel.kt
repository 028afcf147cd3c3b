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

    /** Puts the adapter on its list, readies the view and fills the list from the model. */
    open fun bind(viewBinding: B, lifecycleScope: LifecycleCoroutineScope) {
        getRecyclerView(viewBinding).adapter = getAdapter()
        onBindingReady(viewBinding, lifecycleScope)
        lifecycleScope.launch { getAdapter().submit(getModel().fetchItems()) }
    }

    open fun onBindingReady(viewBinding: B, lifecycleScope: LifecycleCoroutineScope) {}

    abstract fun getAdapter(): BaseAdapter

    abstract fun getModel(): DataSource

    open fun resolveFeed(): Pair<List<T>, Flow<List<T>>> = emptyList<T>() to emptyFlow()
}
