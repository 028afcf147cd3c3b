package com.obrafen.mercury.mainpages.streaking.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

/** Streak creation's arguments: whether it is the app's first launch. */
class StreakCreationFragmentArgs(val isFirstLaunch: Boolean) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = StreakCreationFragmentArgs(bundle.getBoolean("isFirstLaunch"))
    }
}
