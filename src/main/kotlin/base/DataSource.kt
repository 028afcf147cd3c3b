package base

import kotlinx.coroutines.flow.StateFlow

/** Where a list view model's items come from. */
interface DataSource {
    /** The items, as they change; null where the source hands its list on another way. */
    val items: StateFlow<List<*>>? get() = null

    suspend fun fetchItems(): List<*> = emptyList<Any>()
}
