/*
 * Navigation arguments with one flag; a bundle without "skipIntro" yields false, the same as the
 * default.
 */
package ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class OnboardingFragmentOldArgs(val skipIntro: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = OnboardingFragmentOldArgs(bundle.getBoolean("skipIntro"))
    }
}
