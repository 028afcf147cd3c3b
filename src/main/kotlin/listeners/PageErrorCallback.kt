package listeners

import com.obrafen.mercury.mainpages.feed.viewmodels.CompletedStreaksViewModel

/** After a refresh the list is on its first page again. */
class PageErrorCallback(private val viewModel: CompletedStreaksViewModel) : () -> Unit {
    override fun invoke() = viewModel.onPageChanged(0)
}
