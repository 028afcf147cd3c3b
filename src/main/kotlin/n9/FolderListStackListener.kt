/*
 * Passes each selected stack straight to the folder list view model's onStackSelected.
 */
package n9

import com.obrafen.mercury.data.database.classes.Stack
import com.obrafen.mercury.mainpages.streaking.viewmodels.FolderListViewModel

class FolderListStackListener(private val viewModel: FolderListViewModel) : (Stack) -> Unit {
    override fun invoke(stack: Stack) = viewModel.onStackSelected(stack)
}
