package base

/** Where a list view model's items come from. */
interface DataSource {
    suspend fun fetchItems(): List<*> = emptyList<Any>()
}
