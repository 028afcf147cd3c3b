package com.obrafen.mercury.mainpages.profile.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

/** id -1 is the signed-in user's own profile. */
data class ProfileFragmentArgs(val id: Int = -1) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ProfileFragmentArgs(bundle.getInt("id", -1))
    }
}
