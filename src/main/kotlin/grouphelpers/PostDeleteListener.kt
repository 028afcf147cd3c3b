/*
 * Sends a delete action to GroupFeaturedPostsViewModel.onPostClick, the same call
 * PostAdapterListener makes for a plain tap.
 */
package grouphelpers

import com.obrafen.mercury.data.database.classes.Post
import com.obrafen.mercury.mainpages.groups.viewmodels.GroupFeaturedPostsViewModel

class PostDeleteListener(private val viewModel: GroupFeaturedPostsViewModel) : (Post) -> Unit {
    override fun invoke(post: Post) = viewModel.onPostClick(post)
}
