/*
 * Reads a streak id from a navigation bundle; a missing "streakId" key gives 0.
 */
package com.obrafen.mercury.mainpages.streaking

import android.os.Bundle
import androidx.navigation.NavArgs

class StreakingInfoArgs(val streakId: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = StreakingInfoArgs(bundle.getInt("streakId"))
    }
}
