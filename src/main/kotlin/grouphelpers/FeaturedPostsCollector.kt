package grouphelpers

import com.obrafen.mercury.mainpages.groups.viewmodels.GroupFeaturedPostsViewModel
import kotlinx.coroutines.CoroutineScope

/** Hands the group's posts, as pages arrive, to the view model's feed. */
class FeaturedPostsCollector(private val viewModel: GroupFeaturedPostsViewModel, completion: Nothing?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.model.items.collect { viewModel.dataSource.value = it }
}
