/*
 * Meant to run as a suspending block; it only awaits the community model's reload.
 */
package v8

import com.obrafen.mercury.mainpages.feed.viewmodels.OldCommunitySelectionViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import n8.CommunityModel

/** Loads the communities to search among. */
class SearchTagLoader(private val viewModel: OldCommunitySelectionViewModel, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    /**
     * dataSource must be a CommunityModel, or the cast throws.
     */
    override suspend fun invoke(scope: CoroutineScope) = (viewModel.dataSource as CommunityModel).reload()
}
