/*
 * A no-argument callback that passes refreshing to the model behind the fragment's view model.
 */
package y8

import com.obrafen.mercury.mainpages.groups.fragments.GroupCreationFragment

/** Fetches the recommended streaks again. */
class RefreshAction(private val fragment: GroupCreationFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.model.refresh()
    }
}
