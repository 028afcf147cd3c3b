package base

import adapters.BaseAdapter
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

abstract class BaseRecyclerViewModel<T, B> : ViewModel() {
    abstract fun getRecyclerView(viewBinding: B): RecyclerView

    abstract fun bind(viewBinding: B, lifecycleScope: LifecycleCoroutineScope)

    abstract fun getAdapter(): BaseAdapter

    abstract fun getModel(): DataSource

    open fun resolveFeed(): Pair<List<T>, Flow<List<T>>> = emptyList<T>() to emptyFlow()

    /** Binds the view and puts the adapter on its list, which shows the feed once the view has started. */
    fun attach(viewBinding: B, lifecycleScope: LifecycleCoroutineScope) {
        bind(viewBinding, lifecycleScope)
        getRecyclerView(viewBinding).adapter = getAdapter()
        lifecycleScope.launchWhenStarted { resolveFeed().second.collect { getAdapter().submit(it) } }
    }

    fun setup(viewBinding: B, owner: LifecycleOwner) = attach(viewBinding, owner.lifecycleScope)
}
