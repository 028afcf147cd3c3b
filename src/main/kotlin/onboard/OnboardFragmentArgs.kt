/*
 * Reads the shouldSkipIntro navigation argument; a bundle without that key yields false.
 */
package onboard

import android.os.Bundle
import androidx.navigation.NavArgs

data class OnboardFragmentArgs(val shouldSkipIntro: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = OnboardFragmentArgs(bundle.getBoolean("shouldSkipIntro"))
    }
}
