package listeners

import com.obrafen.mercury.mainpages.feed.viewmodels.CompletedStreaksViewModel

/** A loaded page of completed streaks is the page the list is on. */
class PageLoadCallback(private val viewModel: CompletedStreaksViewModel) : (Int) -> Unit {
    override fun invoke(page: Int) = viewModel.onPageChanged(page)
}
