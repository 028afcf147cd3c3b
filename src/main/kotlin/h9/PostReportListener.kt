/*
 * Work runs in viewModelScope, so it outlives the view but stops if the view model is cleared.
 */
package h9

import androidx.lifecycle.viewModelScope
import com.obrafen.mercury.data.database.classes.Post
import com.obrafen.mercury.mainpages.profile.viewmodels.ProfilePostViewModel
import f9.PostDataSource
import kotlinx.coroutines.launch

/** Reports the post to the server and says so. */
class PostReportListener(private val viewModel: ProfilePostViewModel) : (Post) -> Unit {
    override fun invoke(post: Post) {
        viewModel.viewModelScope.launch {
            (viewModel.dataSource as PostDataSource).report(post)
            // Reached only when report returns; if it throws, no message shows.
            viewModel.onMessage("Post reported")
        }
    }
}
