/*
 * Reads the group screen's navigation argument from a bundle; a missing "group" entry gives a null
 * group.
 */
package com.obrafen.mercury.mainpages.groups.fragments

import android.os.Bundle
import androidx.navigation.NavArgs
import com.obrafen.mercury.data.database.classes.Group

class GroupFragmentArgs(val group: Group?) : NavArgs {
    companion object {
        /**
         * A stored value that is not a Group throws ClassCastException here.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = GroupFragmentArgs(bundle.getSerializable("group") as Group?)
    }
}
