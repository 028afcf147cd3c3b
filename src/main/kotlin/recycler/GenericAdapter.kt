package recycler

import adapters.BaseAdapter

/** A list adapter of items of type [T] drawn in rows of type [V]. */
abstract class GenericAdapter<T, V> : BaseAdapter()
