package state

/** One stored setting, read and written through the app state's settings. */
class Setting<T>(private val read: () -> T, private val write: (T) -> Unit) : StateValue<T> {
    override fun get(): T = read()

    fun set(value: T) = write(value)

    var value: T
        get() = read()
        set(value) = write(value)
}
