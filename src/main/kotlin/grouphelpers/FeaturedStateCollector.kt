package grouphelpers

import com.obrafen.mercury.mainpages.groups.viewmodels.GroupFeaturedPostsViewModel
import kotlinx.coroutines.CoroutineScope

/** Fetches each page of the open group's posts as the page index reaches it. */
class FeaturedStateCollector(private val viewModel: GroupFeaturedPostsViewModel, completion: Nothing?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.state.pageIndex.collect { page ->
        viewModel.model.loadPage(scope, viewModel.state.groupId.value, page)
        viewModel.onPageChanged(page)
    }
}
