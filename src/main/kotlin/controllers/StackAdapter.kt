/*
 * Feeds Stack items to BaseAdapter's label, selection and click hooks. Each hook casts its item,
 * so a null or non-Stack item throws.
 */
package controllers

import adapters.BaseAdapter
import com.obrafen.mercury.data.database.classes.Stack
import javax.inject.Inject

/** Stack rows by name; the selected stack shows selected. */
open class StackAdapter @Inject constructor() : BaseAdapter() {
    /**
     * Does nothing until a caller assigns it.
     */
    var onStackClick: (Stack) -> Unit = {}

    /**
     * A null name shows as empty text.
     */
    override fun label(item: Any?) = (item as Stack).name.orEmpty()

    override fun isSelected(item: Any?) = (item as Stack).isSelected

    override fun onRowClick(item: Any?) = onStackClick(item as Stack)
}
