/*
 * Calls GroupStreaksViewModel.onRefresh, in the shape of StreaksAdapter's refreshListener.
 */
package grouphelpers

import com.obrafen.mercury.mainpages.groups.viewmodels.GroupStreaksViewModel

class StreakRefreshListener(private val viewModel: GroupStreaksViewModel) : () -> Unit {
    override fun invoke() = viewModel.onRefresh()
}
