/*
 * The swipe handler reloads through the view model, tells the paginator, then clears the spinner.
 */
package listeners

import adapters.StreakPaginator
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obrafen.mercury.mainpages.feed.viewmodels.CompletedStreaksViewModel
import com.obrafen.mercury.mainpages.feed.viewmodels.reloadStreaks
import databinding.CompletedStreaksBinding
import kotlinx.coroutines.launch

/** A swipe down loads the completed streaks again, then stops the spinner. */
class RefreshListener(
    private val scope: LifecycleCoroutineScope,
    private val viewModel: CompletedStreaksViewModel,
    private val binding: CompletedStreaksBinding
) : SwipeRefreshLayout.OnRefreshListener {
    /**
     * The adapter must be a StreakPaginator, or the cast throws.
     */
    override fun onRefresh() {
        // The three steps run in order in one coroutine, cancelled when the lifecycle ends.
        scope.launch {
            // Suspends until the streaks are reloaded.
            reloadStreaks(viewModel)
            (viewModel.getAdapter() as StreakPaginator).onRefreshed()
            // Reached only after both earlier steps return.
            binding.refreshLayout.isRefreshing = false
        }
    }
}
