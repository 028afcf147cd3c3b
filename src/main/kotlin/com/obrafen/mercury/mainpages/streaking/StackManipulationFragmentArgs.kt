package com.obrafen.mercury.mainpages.streaking

import android.os.Bundle
import androidx.navigation.NavArgs

/** The stack editor's arguments: the stack's id. */
class StackManipulationFragmentArgs(val stackId: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = StackManipulationFragmentArgs(bundle.getInt("stackId"))
    }
}
