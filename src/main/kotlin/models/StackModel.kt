/*
 * Reloads stacks through StackDataModel on the main dispatcher, then hands the loaded list to
 * whatever callback is set.
 */
package models

import base.DataSource
import com.obrafen.mercury.data.database.classes.Stack
import com.obrafen.mercury.mainpages.streaking.StackDataModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The stacks a picker lists: [refresh] reloads them and hands them to [stackListener]. */
class StackModel @Inject constructor(val mainController: StackDataModel) : DataSource {
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    val stackList = mainController.stackList
    /**
     * The default does nothing, so a refresh before a listener is set still loads but reports
     * nothing.
     */
    var stackListener: (List<Stack>) -> Unit = {}

    fun refresh() {
        scope.launch {
            mainController.load()
            // This runs only after load() returns, so the listener gets mainController.stacks as
            // just loaded.
            stackListener(mainController.stacks)
        }
    }
}
