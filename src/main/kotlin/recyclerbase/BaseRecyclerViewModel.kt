/*
 * bind(binding, owner) first runs setUp through the scope overload and then launches observe.
 * Observe attaches the adapter to the binding's RecyclerView and submits each list that the feed
 * emits. The feed defaults to model.items, and subclasses can override the lookups, the feed and
 * setUp.
 */
package recyclerbase

import adapters.BaseAdapter
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** A list screen part: its model's items shown through its adapter in the binding's list. */
abstract class BaseRecyclerViewModel<T, B> : ViewModel() {
    abstract val model: ListSource<T>
    abstract val adapter: BaseAdapter
    val listSource get() = model

    open fun resolveAdapter(): BaseAdapter = adapter

    open fun resolveModel(): ListSource<T> = model

    /**
     * Each default defers to the other, so a subclass overrides at least one of these two lookups.
     */
    open fun findRecyclerView(binding: B): RecyclerView = resolveRecyclerView(binding)

    open fun resolveRecyclerView(binding: B): RecyclerView = findRecyclerView(binding)

    /** Wires the adapter's listeners. */
    open fun bind(binding: B, impl: LifecycleCoroutineScope) = setUp(binding, impl)

    open fun setUp(binding: B, scope: LifecycleCoroutineScope) {}

    /**
     * The first element is a snapshot of the current list; observe uses only the second.
     */
    open fun createInitialPair(): Pair<List<T>, Flow<List<T>>> = model.items.value to model.items

    open fun resolveFeed(): Pair<List<T>, Flow<List<T>>> = createInitialPair()

    open fun clear() {}

    suspend fun observe(binding: B) {
        findRecyclerView(binding).adapter = adapter
        // With the default StateFlow feed, collect never returns, so observe ends only when the
        // owner's lifecycle scope is cancelled.
        resolveFeed().second.collect { adapter.submit(it) }
    }

    /** Wires the listeners, then shows the feed while [owner] lives. */
    fun bind(binding: B, owner: LifecycleOwner) {
        bind(binding, owner.lifecycleScope)
        owner.lifecycleScope.launch { observe(binding) }
    }

    fun initialize(binding: B, owner: LifecycleOwner) = bind(binding, owner)
}
