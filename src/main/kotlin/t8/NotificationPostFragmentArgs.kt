package t8

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of the single-post screen. */
class NotificationPostFragmentArgs(val postId: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = NotificationPostFragmentArgs(bundle.getInt("postId"))
    }
}
