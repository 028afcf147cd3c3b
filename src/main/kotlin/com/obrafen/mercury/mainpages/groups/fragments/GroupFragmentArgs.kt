package com.obrafen.mercury.mainpages.groups.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

class GroupFragmentArgs : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = GroupFragmentArgs()
    }
}
