/*
 * Navigation arguments for one post id; a bundle lacking "postId" yields 0.
 */
package ui

import android.os.Bundle
import androidx.navigation.NavArgs

class PostEditingArgs(val postId: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = PostEditingArgs(bundle.getInt("postId"))
    }
}
