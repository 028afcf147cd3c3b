package startup

/** One-time set-up before the group screens; this app needs none beyond what the application does at start. */
object Startup {
    fun ensureInitialized() {}
}
