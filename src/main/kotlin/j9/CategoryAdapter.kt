/*
 * Category chips whose labels and selected state come from tags and the shared category model,
 * with taps handed to a listener.
 */
package j9

import adapters.BaseAdapter
import com.obrafen.mercury.data.database.classes.Tag
import javax.inject.Inject
import k9.CategoryModel

/** Category chips; the selected ones show selected. */
class CategoryAdapter @Inject constructor(private val model: CategoryModel) : BaseAdapter() {
    /**
     * Does nothing until assigned; it receives the tapped tag.
     */
    var listener: (Tag) -> Unit = {}

    override fun label(item: Any?) = (item as Tag).name

    /**
     * Reads only the committed selection, so a pick shows as selected only after commit.
     */
    override fun isSelected(item: Any?) = item in model.selectedCategories()

    override fun onRowClick(item: Any?) = listener(item as Tag)
}
