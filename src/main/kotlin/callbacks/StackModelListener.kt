package callbacks

import com.obrafen.mercury.data.database.classes.Stack
import com.obrafen.mercury.mainpages.streaking.viewmodels.StackListViewModel

/** The stacks the model reloaded go to the picker's list. */
class StackModelListener(private val viewModel: StackListViewModel) : (List<Stack>) -> Unit {
    override fun invoke(stacks: List<Stack>) = viewModel.getAdapter().submit(stacks)
}
