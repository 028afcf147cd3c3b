package state

/** A value of the app state that screens read with get(). */
fun interface StateValue<T> {
    fun get(): T
}
