package listeners

import adapters.StreakPaginator
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obrafen.mercury.mainpages.feed.viewmodels.CompletedStreaksViewModel
import databinding.CompletedStreaksBinding
import kotlinx.coroutines.launch
import models.CompletedStreaksDataModel
import models.fetchStreakPage

/** A swipe down loads the completed streaks again, then stops the spinner. */
class RefreshListener(
    private val scope: LifecycleCoroutineScope,
    private val viewModel: CompletedStreaksViewModel,
    private val binding: CompletedStreaksBinding
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        scope.launch {
            fetchStreakPage(viewModel.getModel() as CompletedStreaksDataModel)
            (viewModel.getAdapter() as StreakPaginator).onRefreshed()
            binding.refreshLayout.isRefreshing = false
        }
    }
}
