/*
 * Acts only for code 4, with the target the editing fragment and the extra the post to delete.
 */
package listeners

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.obrafen.mercury.data.database.classes.Post
import com.obrafen.mercury.mainpages.feed.fragments.PostEditingFragment
import kotlinx.coroutines.launch

/** The confirmed delete: deletes the post, then closes the editor. */
class ConfirmClickListener(private val target: Any, private val n: Int, private val extra: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            4 -> with(target as PostEditingFragment) {
                // Launched in the fragment's lifecycle scope, so if that ends during the delete,
                // close is not reached.
                lifecycleScope.launch {
                    model.deletePost((extra as Post).id)
                    // Runs only after deletePost returns, so the editor stays open while the
                    // delete is in flight.
                    close()
                }
            }
        }
    }
}
