/*
 * Builds an ACTION_SEND text/plain intent that carries post.text and wraps it in a chooser with no
 * title.
 */
package h9

import android.content.Intent
import com.obrafen.mercury.data.database.classes.Post
import com.obrafen.mercury.mainpages.profile.viewmodels.ProfilePostViewModel

/** Shares the post's text through the chooser. */
class PostShareListener(private val viewModel: ProfilePostViewModel) : (Post) -> Unit {
    override fun invoke(post: Post) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, post.text)
        // NEW_TASK lets startActivity run from a context that is not an activity.
        viewModel.context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
