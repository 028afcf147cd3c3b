/*
 * A suspend block over a CoroutineScope that can be launched as it is; it returns when the model's
 * load returns.
 */
package grouphelpers

import com.obrafen.mercury.mainpages.groups.viewmodels.GroupRecommendedStreaksViewModel
import kotlinx.coroutines.CoroutineScope

/** Fetches the recommended streaks again. */
class RecommendedStreaksCollector(private val viewModel: GroupRecommendedStreaksViewModel, completion: Nothing?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.model.load()
}
