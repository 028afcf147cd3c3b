package callbacks

import com.obrafen.mercury.data.database.classes.Stack
import com.obrafen.mercury.mainpages.streaking.viewmodels.StackListViewModel

/** A tapped stack becomes the selected one. */
class StackHostSelection(private val viewModel: StackListViewModel) : (Stack) -> Unit {
    override fun invoke(stack: Stack) = viewModel.selectStack(stack)
}
