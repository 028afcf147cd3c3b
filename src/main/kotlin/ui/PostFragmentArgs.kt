package ui

import android.os.Bundle
import androidx.navigation.NavArgs

/** A streak id of -1 and a group id of "-1" mean none was given. */
class PostFragmentArgs(val streakId: Int, val groupID: String, val groupName: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            PostFragmentArgs(bundle.getInt("streakId", -1), bundle.getString("groupID") ?: "-1", bundle.getString("groupName").orEmpty())
    }
}
