/*
 * Navigation arguments for a post index; a missing "postIndex" gives -1 rather than 0.
 */
package ui

import android.os.Bundle
import androidx.navigation.NavArgs

class RepliesFragmentArgs(val postIndex: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = RepliesFragmentArgs(bundle.getInt("postIndex", -1))
    }
}
