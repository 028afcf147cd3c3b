package recyclerbase

import base.DataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** A list a view model shows, as last fetched from the server. */
abstract class ListSource<out T> : DataSource {
    private val list = MutableStateFlow(emptyList<T>())
    override val items: StateFlow<List<T>> get() = list

    protected open suspend fun fetch(): List<T> = emptyList()

    open suspend fun load() {
        list.value = fetch()
    }

    /** Fetches the list again in the background. */
    fun refresh() {
        CoroutineScope(Dispatchers.Main.immediate).launch { load() }
    }
}
