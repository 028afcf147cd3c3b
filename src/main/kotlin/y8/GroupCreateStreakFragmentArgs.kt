/*
 * Navigation arguments for the streak editor. toBundle writes them and fromBundle reads them back
 * with the same keys.
 */
package y8

import android.os.Bundle
import androidx.navigation.NavArgs

data class GroupCreateStreakFragmentArgs(val isExistingStreak: Boolean = false, val streakName: String = "") : NavArgs {
    fun toBundle() = Bundle().apply {
        putBoolean("isExistingStreak", isExistingStreak)
        putString("streakName", streakName)
    }

    /**
     * Missing keys read back as false and an empty name, matching the defaults.
     */
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            GroupCreateStreakFragmentArgs(bundle.getBoolean("isExistingStreak"), bundle.getString("streakName").orEmpty())
    }
}
