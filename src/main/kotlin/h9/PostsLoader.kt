package h9

import com.obrafen.mercury.data.database.classes.Post
import com.obrafen.mercury.mainpages.profile.viewmodels.ProfilePostViewModel
import f9.PostDataSource

/** Loads the profile's next page of posts into both post lists (page 0 replaces them); load more shows while a full page came. */
class PostsLoader(private val viewModel: ProfilePostViewModel) {
    suspend fun loadLatestPosts() {
        val source = viewModel.dataSource as PostDataSource
        val kept = if (source.state.pageState.value == 0) emptyList() else viewModel.postsFlow.value
        val page = source.loadPage()
        show(kept + page)
        if (page.size == PAGE) viewModel.onShowLoadMore() else viewModel.onHideLoadMore()
    }

    fun show(posts: List<Post>) {
        viewModel.postsFlow.value = posts
        viewModel.baseAdapter.submit(posts)
        viewModel.postAdapter.submit(posts)
    }

    companion object {
        const val PAGE = 20
    }
}
