/*
 * Navigation arguments carrying a streak id; without "streakId" in the bundle it is 0.
 */
package ui

import android.os.Bundle
import androidx.navigation.NavArgs

class TagEditFragmentArgs(val streakId: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = TagEditFragmentArgs(bundle.getInt("streakId"))
    }
}
