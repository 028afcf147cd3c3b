package t8

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of the single-post screen. */
class PostViewModel(val postId: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = PostViewModel(bundle.getInt("postId"))
    }
}
