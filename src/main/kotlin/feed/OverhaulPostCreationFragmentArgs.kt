/*
 * Navigation arguments that carry no values; fromBundle ignores the bundle it gets.
 */
package feed

import android.os.Bundle
import androidx.navigation.NavArgs

class OverhaulPostCreationFragmentArgs : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = OverhaulPostCreationFragmentArgs()
    }
}
