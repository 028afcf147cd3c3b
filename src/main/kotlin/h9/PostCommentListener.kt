/*
 * Copies the profile's current posts into the shared state's replyPosts. It then navigates,
 * through an inline NavDirections, to the replies destination with the tapped post's index as
 * postIndex.
 */
package h9

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.iamstreaking.streaking.R
import com.obrafen.mercury.data.database.classes.Post
import com.obrafen.mercury.mainpages.profile.viewmodels.ProfilePostViewModel
import f9.PostDataSource

/** Opens the post's replies, at its place in the profile's posts. */
class PostCommentListener(private val viewModel: ProfilePostViewModel) : (Post) -> Unit {
    override fun invoke(post: Post) {
        val posts = viewModel.postsFlow.value
        (viewModel.dataSource as PostDataSource).state.replyPosts.value = posts
        viewModel.onNavigate(object : NavDirections {
            override val actionId = R.id.repliesFragment
            // indexOf compares by equality and gives -1 when no post matches.
            override val arguments = bundleOf("postIndex" to posts.indexOf(post))
        })
    }
}
