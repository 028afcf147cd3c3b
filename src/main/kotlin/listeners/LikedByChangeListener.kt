package listeners

import com.obrafen.mercury.mainpages.feed.viewmodels.LikedByViewModel

/** With nobody left in the list there is nothing to show, so the list is dismissed. */
class LikedByChangeListener(private val viewModel: LikedByViewModel) : () -> Unit {
    override fun invoke() {
        if (viewModel.getAdapter().itemCount == 0) viewModel.onDismiss()
    }
}
