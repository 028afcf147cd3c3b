package h9

import com.obrafen.mercury.mainpages.profile.viewmodels.ProfilePostViewModel
import f9.PostDataSource

/** Adds the profile's next page of posts to both post lists; load more shows while a full page came. */
class PostsLoader(private val viewModel: ProfilePostViewModel) {
    suspend fun loadLatestPosts() {
        val page = (viewModel.dataSource as PostDataSource).loadPage()
        viewModel.postsFlow.value += page
        viewModel.baseAdapter.submit(viewModel.postsFlow.value)
        viewModel.postAdapter.submit(viewModel.postsFlow.value)
        if (page.size == PAGE) viewModel.onShowLoadMore() else viewModel.onHideLoadMore()
    }

    companion object {
        const val PAGE = 20
    }
}
