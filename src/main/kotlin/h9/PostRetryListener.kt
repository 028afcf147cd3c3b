/*
 * Sets the shared page counter to 0 before loading, so PostsLoader keeps no posts and fetches page
 * 0, and the counter ends at 1.
 */
package h9

import androidx.lifecycle.viewModelScope
import com.obrafen.mercury.data.database.classes.Post
import com.obrafen.mercury.mainpages.profile.viewmodels.ProfilePostViewModel
import f9.PostDataSource
import kotlinx.coroutines.launch

/** Loads the profile's posts again from the first page. */
class PostRetryListener(private val viewModel: ProfilePostViewModel) : (Post) -> Unit {
    override fun invoke(post: Post) {
        viewModel.viewModelScope.launch {
            (viewModel.dataSource as PostDataSource).state.pageState.value = 0
            // The reset must come first; otherwise the old posts would be kept and added to.
            PostsLoader(viewModel).loadLatestPosts()
        }
    }
}
