/*
 * Stack adapter; listener reads and writes its onStackClick through delegation.
 */
package j9

import controllers.StackAdapter
import javax.inject.Inject

class FolderListAdapter @Inject constructor() : StackAdapter() {
    var listener by ::onStackClick
}
