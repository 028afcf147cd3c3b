package h9

import androidx.lifecycle.viewModelScope
import com.obrafen.mercury.data.database.classes.Post
import com.obrafen.mercury.mainpages.profile.viewmodels.ProfilePostViewModel
import f9.PostDataSource
import kotlinx.coroutines.launch

/** Deletes the user's own post on the server, takes it off the lists and says so. */
class PostDeleteListener(private val viewModel: ProfilePostViewModel) : (Post) -> Unit {
    override fun invoke(post: Post) {
        viewModel.viewModelScope.launch {
            (viewModel.dataSource as PostDataSource).delete(post)
            PostsLoader(viewModel).show(viewModel.postsFlow.value.filter { it.id != post.id })
            viewModel.onMessage("Post deleted")
        }
    }
}
