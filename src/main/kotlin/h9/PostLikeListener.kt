package h9

import androidx.lifecycle.viewModelScope
import com.obrafen.mercury.data.database.classes.Post
import com.obrafen.mercury.mainpages.profile.viewmodels.ProfilePostViewModel
import f9.PostDataSource
import kotlinx.coroutines.launch

/** Likes the post on the server; its card shows the count the server then gives. */
class PostLikeListener(private val viewModel: ProfilePostViewModel) : (Post) -> Unit {
    override fun invoke(post: Post) {
        viewModel.viewModelScope.launch {
            val liked = (viewModel.dataSource as PostDataSource).like(post)
            PostsLoader(viewModel).show(viewModel.postsFlow.value.map { if (it.id == post.id) liked else it })
        }
    }
}
