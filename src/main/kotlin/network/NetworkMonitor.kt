package network

import androidx.navigation.NavDirections
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NetworkMonitor @Inject constructor() {
    /** Set by the activity that hosts the screens. */
    var navigator: (NavDirections) -> Unit = {}

    fun navigate(directions: NavDirections) = navigator(directions)
}
